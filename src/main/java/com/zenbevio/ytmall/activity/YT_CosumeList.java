/*
 * Loads the user's bill history for the last ninety days page by page and shows it grouped by
 * month in an ExpandableListView. onResume and the refresh button clear the list, show a progress
 * dialog and call requestPage(0). Each 5050 reply arrives in onSuccess, which maps it by
 * reflection into a YtConsumeList, collects the pages in cachedList and requests the next offset
 * until a page comes back empty. The collected orders are then split into month groups and handed
 * to ConsumeListAdapter. The loading flag, pageOffset and groups are shared across these calls, so
 * every new load must start with clearList.
 */
package com.zenbevio.ytmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.ytmall.domain.YTOrderResultInfo;
import com.zenbevio.ytmall.domain.YtConsumeInfo;
import com.zenbevio.ytmall.domain.YtConsumeList;
import com.zenbevio.ytmall.util.DeviceUtils;
import com.zenbevio.ytmall.util.JsonHelper;
import com.zenbevio.ytmall.util.JsonUtils;
import com.zenbevio.ytmall.widget.YT_58_LoadingProgressDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YT_CosumeList extends YT_BaseActivity implements
        View.OnClickListener
{

    /**
     * 90 × 24 × 60 × 60 × 1000 = 7,776,000,000 ms, which exceeds the int maximum of 2,147,483,647,
     * so the final 1000L makes the product a long.
     */
    private final long ninetyDaysMillis = 90 * 24 * 60 * 60 * 1000L;

    /**
     * Offset of the page being loaded. It grows by 20 for each non-empty page (0, 20, 40, …) and
     * goes back to 0 when loading ends.
     */
    private int pageOffset = 0;

    private YT_58_LoadingProgressDialog progressDialog;

    private YtConsumeList consumeList;
    /**
     * All orders gathered so far: it is the first page's result object, and later pages are
     * appended to its list.
     */
    private YtConsumeList cachedList;

    private TextView titleView;
    private LinearLayout emptyView;
    ExpandableListView listView;

    private Button backButton;
    private Button refreshButton;

    /**
     * Month groups given to the adapter; onSuccess only appends to it, so clearList must empty it
     * before a fresh load.
     */
    final List<List<YtConsumeInfo>> groups = new ArrayList<List<YtConsumeInfo>>();

    /**
     * True from requestPage until onSuccess or onError; it stops two page chains from running at
     * the same time.
     */
    private boolean loading = false;

    /** 列表中选中了某个条目后所触发的事件 */
    ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);

    /** 列表中选中某组所触发的事件 */
    ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickListener(this);

    /** 当列表扩展是触发事件 */
    ExpandableListView.OnGroupExpandListener groupExpandListener = new GroupExpandListener(this);

    /**
     * Fills obj from jsonObject through setters named set plus the capitalized field name. A field
     * declared as List is built from a JSON array string, a YTOrderResultInfo field is filled
     * recursively, and every other field uses a String setter declared on the class itself. Fields
     * named serialVersionUID are skipped. A missing setter, a missing list key or malformed JSON
     * throws to the caller.
     */
    private Object fillObject(JSONObject jsonObject, Object obj)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException, JSONException
    {
        Class<?> clazz = obj.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields)
        {
            Class<?>[] parameterTypes = new Class<?>[1];
            parameterTypes[0] = String.class;
            if (!field.getName().equals("serialVersionUID"))
            {
                if (field.getType() == List.class)
                {
                    // An empty orderlist string leaves list null, which onSuccess reports as no
                    // records; a missing key throws instead.
                    String sList = jsonObject.getString(field.getName());
                    Type fieldType = field.getGenericType();
                    List<Object> list = null;
                    if (!JsonHelper.isEmpty(sList))
                    {
                        // The element class comes from the List's type argument, so the field must
                        // be declared with one, such as List<YtConsumeInfo>.
                        Class<?> clazzList = (Class<?>) ((ParameterizedType) fieldType)
                                .getActualTypeArguments()[0];

                        Field[] fieldList = clazzList.getDeclaredFields();
                        JSONArray jsonList = new JSONArray(sList);

                        list = new ArrayList<Object>();
                        for (int i = 0; i < jsonList.length(); i++)
                        {
                            Object objItem = clazzList.newInstance();
                            JSONObject json = (JSONObject) jsonList.get(i);
                            for (Field fieldItem : fieldList)
                            {
                                Class<?>[] paraType = new Class<?>[1];
                                paraType[0] = String.class;
                                // Each item key is read with getString, so every field other than
                                // serialVersionUID must appear in each array element; an empty
                                // value leaves that item field at its default.
                                if (!fieldItem.getName().equals("serialVersionUID"))
                                {
                                    Method method = clazzList.getDeclaredMethod("set" + 
                                            capitalize(fieldItem.getName()),  paraType);
                                    method.setAccessible(true);
                                    String sValue = json.getString(fieldItem.getName());
                                    if(!JsonHelper.isEmpty(sValue))
                                    {
                                        method.invoke(objItem, sValue);
                                    }
                                }
                            }
                            list.add(objItem);
                        }
                    }
                    Method method = clazz.getDeclaredMethod("set"
                            + capitalize(field.getName()), field.getType());
                    method.setAccessible(true);
                    method.invoke(obj, list);
                }
                else if (field.getType() == YTOrderResultInfo.class)
                {
                    YTOrderResultInfo info = new YTOrderResultInfo();
                    JSONObject jsonInfo = jsonObject.getJSONObject(field
                            .getName());
                    Object obj2 = fillObject(
                            jsonInfo, info);

                    Method method = clazz.getDeclaredMethod("set"
                            + capitalize(field.getName()), field.getType());
                    method.setAccessible(true);
                    method.invoke(obj, obj2);
                }
                else
                {
                    Method method = clazz.getDeclaredMethod("set"
                            + capitalize(field.getName()), parameterTypes);
                    method.setAccessible(true);
                    // A plain field tolerates a missing or empty key: its setter is simply not
                    // called.
                    if (jsonObject.has(field.getName()))
                    {
                        String sValue = jsonObject.getString(field.getName());
                        if (!JsonHelper.isEmpty(sValue))
                        {
                            method.invoke(obj, sValue);
                        }
                    }
                }
            }
        }
        return obj;
    }

    /**
     * Sends one 5050 page request covering the ninety days up to now. The parameter shadows the
     * field, so callers pass the offset they want fetched.
     */
    private void requestPage(int pageOffset)
    {
        // A second call while a page is in flight is dropped, so repeated onResume calls or
        // refresh taps do not start a parallel chain.
        if (loading)
        {
            // 如果正在加载中，则返回
            return;
        }
        loading = true;

        final JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "transcode", "5050");
        JsonUtils.put(jsonObject, "oid_chn", "G");
        JsonUtils.put(jsonObject, "imei_request", DeviceUtils.getImei(this));
        if(!JsonHelper.isEmpty(DeviceUtils.getInstance(this).getImsi()))
        {
            JsonUtils.put(jsonObject, "imsi_request", DeviceUtils.getInstance(this).getImsi());   
        }
        if(!JsonHelper.isEmpty(DeviceUtils.getInstance(this).getMac()))
        {
            JsonUtils.put(jsonObject, "mac_request", DeviceUtils.getInstance(this).getMac());
        }

        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        final Date nowDate = new Date();
        final String endTime = format.format(nowDate);
        // Both bounds use the 14-digit yyyyMMddHHmmss form, and the start lies exactly
        // ninetyDaysMillis before now.
        final String startTime = format.format(new Date(nowDate.getTime()
                - ninetyDaysMillis));

        JsonUtils.put(jsonObject, "type_goodsbill", "0");
        JsonUtils.put(jsonObject, "start_time", startTime);
        JsonUtils.put(jsonObject, "end_time", endTime);
        // A page_count of 20 matches the step by which onSuccess advances pageOffset.
        JsonUtils.put(jsonObject, "page_count", String.valueOf(20));
        JsonUtils.put(jsonObject, "offset", String.valueOf(pageOffset));

        sendRequest(jsonObject, "");
    }

    private static String capitalize(String field)
    {
        byte[] items = field.getBytes();
        // Shifts the first byte from lowercase to uppercase; for example, 'o' (111) - 'a' (97) +
        // 'A' (65) = 79, which is 'O', so "orderlist" gives setOrderlist.
        items[0] = (byte) ((char) items[0] - 'a' + 'A');
        return new String(items);
    }

    private void clearList()
    {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (groups != null)
            groups.clear();
        // pageOffset is reset only when no chain is running, so clearing during a load leaves the
        // running chain's offset alone.
        if (!loading)
            pageOffset = 0;
    }

    private void dismissProgress()
    {
        // Only a dialog that is showing gets dismissed and dropped; one that was created but is
        // hidden is kept for showProgress to reuse.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showProgress()
    {
        // The dialog is built once and reused until dismissProgress drops it.
        if (progressDialog == null)
        {
            progressDialog = YT_58_LoadingProgressDialog.createDialog(this);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
    }

    @Override
    public final JSONObject parseResponse(String sResponse)
    {
        return super.parseResponse(sResponse);
    }

    @Override
    public final void onSuccess(JSONObject jsonObject)
    {
        super.onSuccess(jsonObject);
        // The flag is cleared before the reply is handled, so the requestPage call below for the
        // next page is not rejected.
        loading = false;

        String sRet_code = JsonUtils.getString(jsonObject, "ret_code");
        if (("0000".equals(sRet_code)))
        {
            String transCode = JsonUtils.getString(jsonObject, "transcode");

            if ("5050".equals(transCode))
            {
                // 这里成功才去取
                YtConsumeList newList = new YtConsumeList();
                try
                {
                    consumeList = (YtConsumeList) fillObject(jsonObject, newList);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(YT_CosumeList.this, ex.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    dismissProgress();
                    return;
                }

                // A null list means fillObject found an empty orderlist value; the chain stops
                // here with loading already false.
                if (consumeList.getOrderlist() == null)
                {
                    Toast.makeText(this, "没有获取到您的消费记录", Toast.LENGTH_SHORT)
                            .show();
                    dismissProgress();
                }
                else
                {
                    // On the first page, cachedList takes the whole result object; later pages
                    // append into it, so the merged list lives in the first page's object.
                    if (pageOffset == 0)
                    { // 第一页
                        cachedList = consumeList;
                        if (consumeList.getOrderlist().size() == 0)
                        {
                            // 第一页数据是空，显示空view
                            emptyView.setVisibility(View.VISIBLE);
                            dismissProgress();
                            return;
                        }
                    }
                    else
                    {
                        cachedList.getOrderlist().addAll(
                                consumeList.getOrderlist());
                    }

                    // Any non-empty page triggers the next request, so loading ends only on an
                    // empty page. For example, 45 records take offsets 0, 20 and 40 (20, 20 and 5
                    // items), plus a fourth request at 60 that returns none.
                    if (consumeList.getOrderlist().size() > 0)
                    {
                        pageOffset += 20;
                        requestPage(pageOffset);
                    }
                    else
                    {
                        // 加载结束
                        // 重新开始再用
                        pageOffset = 0;

                        // 按月份分组
                        final SimpleDateFormat format = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        // A lastPoint of -1 means there is no previous item, so the first order
                        // joins the group created just above instead of opening a new one.
                        int lastPoint = -1;
                        List<YtConsumeInfo> currentList = new ArrayList<YtConsumeInfo>();
                        groups.add(currentList);
                        for (int i = 0; i < cachedList.getOrderlist().size(); i++)
                        {
                            String dt = cachedList.getOrderlist().get(i).getDt_order();
                            try
                            {
                                final Date date = format.parse(dt);
                                // getMonth is zero-based, so adding 1 gives 1 to 12. Only the
                                // month is compared, and a new group starts each time it differs
                                // from the previous order's; for example, months 6, 6, 5, 4 give
                                // groups of 2, 1 and 1.
                                final int point = date.getMonth() + 1;

                                if (lastPoint != point && lastPoint != -1)
                                {
                                    currentList = new ArrayList<YtConsumeInfo>();
                                    groups.add(currentList);
                                }
                                currentList.add(cachedList.getOrderlist().get(i));
                                lastPoint = point;

                            }
                            catch (ParseException e)
                            {
                                // An order whose dt_order does not parse is left out of every
                                // group.
                                e.printStackTrace();
                            }
                        }

                        final ConsumeListAdapter adapter = new ConsumeListAdapter(
                                getLayoutInflater(), groups);
                        listView.setAdapter(adapter);
                        listView.setVisibility(View.VISIBLE);
                        // groups always holds at least the list added before the loop, so group 0
                        // exists to expand.
                        listView.expandGroup(0);
                        dismissProgress();
                    }
                }
            }
        }
    }

    @Override
    public final void onError(JSONObject jsonobject)
    {
        super.onError(jsonobject);
        // Clearing the flag lets the next onResume or refresh start a new chain; pages already
        // gathered stay in cachedList until the next first page replaces it.
        loading = false;
        dismissProgress();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.yt_btn_back)
        {
            finish();
            overridePendingTransition(R.anim.ll_slide_close_enter,
                    R.anim.ll_slide_close_exit);

        }
        else if (v.getId() == R.id.yt_btn_right)
        {
            // Performs the same reset, dialog and first-page request as onResume.
            clearList();
            showProgress();
            requestPage(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yt_consumelist);

        listView = (ExpandableListView) findViewById(R.id.consume_list);
        listView.setOnChildClickListener(childClickListener);
        listView.setOnGroupClickListener(groupClickListener);
        listView.setOnGroupExpandListener(groupExpandListener);

        emptyView = (LinearLayout) findViewById(R.id.yt_lay_norecord);

        backButton = (Button) findViewById(R.id.yt_btn_back);
        backButton.setOnClickListener(YT_CosumeList.this);
        refreshButton = (Button) findViewById(R.id.yt_btn_right);
        refreshButton.setText("刷新");
        refreshButton.setOnClickListener(YT_CosumeList.this);

        titleView = (TextView) findViewById(R.id.yt_txt_title);
        titleView.setText("账单查询");

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the destroyed
        // activity's window.
        dismissProgress();
    }

    @Override
    protected void onResume()
    {
        // Each return to the foreground reloads the full history from offset 0.
        clearList();
        showProgress();
        requestPage(0);
        super.onResume();
    }
}
