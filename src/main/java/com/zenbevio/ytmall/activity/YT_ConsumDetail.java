/*
 * Shows one order passed in by intent and, for an order awaiting payment, starts the payment.
 * onCreate reads the YtConsumeInfo extra and fills the views and the status label. A tap on the
 * next-step button either sends a 5020 request (status 1) or returns to YT_Main (status 0). The
 * 5020 reply arrives in onSuccess, where fillObject maps the JSON into a YTOrderResult by
 * reflection. The fields of its getOrderJsonPay object are then copied into a PayOrder, which is
 * serialized and handed to MobileSecurePayer together with mHandler and a
 * ConsumDetailPayendListener.
 */
package com.zenbevio.ytmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.pay.utils.BaseHelper;
import com.zenbevio.pay.utils.MobileSecurePayer;
import com.zenbevio.pay.utils.PayOrder;
import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.secure.customize.tc58.widget.LLLoadingProgressDialog;
import com.zenbevio.ytmall.domain.YTOrderResult;
import com.zenbevio.ytmall.domain.YTOrderResultInfo;
import com.zenbevio.ytmall.domain.YtConsumeInfo;
import com.zenbevio.ytmall.util.DeviceUtils;
import com.zenbevio.ytmall.util.JsonHelper;
import com.zenbevio.ytmall.util.JsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YT_ConsumDetail extends YT_BaseActivity implements View.OnClickListener
{
    /**
     * Created on the first payment request and then reused; dismissProgress sets it to null, so
     * the next request builds a new dialog.
     */
    private LLLoadingProgressDialog progressDialog = null;

    /**
     * Order shown on this screen, taken from the "detail" extra in onCreate; onCreate and onClick
     * both assume it is non-null.
     */
    YtConsumeInfo consumeInfo;
    private TextView titleView, detailTitleView, orderNumberView, phoneView, moneyView, timeView, statusView;
    private Button backButton, rightButton, nextButton;

    /**
     * Result of the last successful 5020 reply; it keeps its earlier value when fillObject throws.
     */
    private YTOrderResult orderResult;

    /**
     * Fills obj from jsonObject by reflection. For each declared field that is not a primitive
     * long, it looks up a setter named set plus the capitalized field name, declared directly on
     * obj's class, and calls it. Field kinds are told apart by the text of their generic type: a
     * List field is built from a JSON array string, a YTOrderResultInfo field is filled by
     * recursion, and every other field uses a String setter. A missing setter, a missing list or
     * nested key, or bad JSON throws, and the exception reaches the caller.
     */
    private Object fillObject(JSONObject jsonObject, Object obj) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException, JSONException
    {
        Class<?> clazz = obj.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields)
        {
            Class<?>[] parameterTypes = new Class<?>[1];
            parameterTypes[0] = String.class;
            // Fields of primitive type long are skipped entirely, because getGenericType of a
            // primitive prints as "long".
            if (!field.getGenericType().toString().equals("long"))
            {
                if (field.getGenericType().toString().indexOf("List") != -1)
                {
                    // getString throws when the key is absent, so a List field needs its key in
                    // the reply; an empty value leaves list null, and the setter then receives
                    // null.
                    String sList = jsonObject.getString(field.getName());
                    Type fieldType = field.getGenericType();
                    List<Object> list = null;
                    if (!JsonHelper.isEmpty(sList))
                    {
                        // The element class is the list's first type argument, so List<X> yields
                        // X; each array element becomes a new X built through its no-argument
                        // constructor.
                        Class<?> clazzList = (Class<?>) ((ParameterizedType) fieldType).getActualTypeArguments()[0];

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
                                // List items follow the same String-setter rule as plain fields,
                                // except that getString throws when an item lacks the key for any
                                // of its non-long fields.
                                if (!fieldItem.getGenericType().toString().equals("long"))
                                {
                                    Method method = clazzList.getDeclaredMethod("set"
                                            + capitalize(fieldItem.getName()), paraType);
                                    method.setAccessible(true);
                                    String sValue = json.getString(fieldItem.getName());
                                    if (!JsonHelper.isEmpty(sValue))
                                    {
                                        method.invoke(objItem, sValue);
                                    }
                                }
                            }
                            list.add(objItem);
                        }
                    }
                    Method method = clazz.getDeclaredMethod("set" + capitalize(field.getName()), field.getType());
                    method.setAccessible(true);
                    method.invoke(obj, list);
                }
                else if (field.getGenericType().toString().indexOf("YTOrderResultInfo") != -1)
                {
                    YTOrderResultInfo info = new YTOrderResultInfo();
                    // getJSONObject throws when the nested object is missing; otherwise the nested
                    // class is filled by the same rules through recursion.
                    JSONObject jsonInfo = jsonObject.getJSONObject(field.getName());
                    Object obj2 = fillObject(jsonInfo, info);

                    Method method = clazz.getDeclaredMethod("set" + capitalize(field.getName()), field.getType());
                    method.setAccessible(true);
                    method.invoke(obj, obj2);
                }
                else
                {
                    Method method = clazz.getDeclaredMethod("set" + capitalize(field.getName()), parameterTypes);
                    method.setAccessible(true);
                    // Unlike lists and nested objects, a plain field whose key is absent or empty
                    // is left at its default instead of failing, although its setter must still
                    // exist.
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
     * Turns the first byte into its uppercase letter by shifting it out of the lowercase range.
     * For example, "no_order" gives 'n' (110) - 97 + 65 = 78, which is 'N', so the setter looked
     * up is setNo_order. The name must start with a lowercase ASCII letter.
     */
    private static String capitalize(String field)
    {
        byte[] items = field.getBytes();
        items[0] = (byte) ((char) items[0] - 97 + 65);
        return new String(items);
    }

    @Override
    public final void onSuccess(JSONObject jsonObject)
    {
        super.onSuccess(jsonObject);
        // Only a ret_code of "0000" together with a transcode of "5020" is acted on; any other
        // reply is ignored here.
        String sRet_code = JsonUtils.getString(jsonObject, "ret_code");
        if (("0000".equals(sRet_code)))
        {
            String transCode = JsonUtils.getString(jsonObject, "transcode");
            if ("5020".equals(transCode))
            {
                YTOrderResult newResult = new YTOrderResult();
                try
                {
                    // On an exception the message is shown in a toast, and orderResult keeps its
                    // earlier value, which the null check below then reads.
                    orderResult = (YTOrderResult) fillObject(jsonObject, newResult);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (orderResult != null)
                {
                    Log.v("YT_ConsumDetail", orderResult.getRet_msg());
                }
                if (orderResult != null)
                {
                    YTOrderResult result = this.orderResult;
                    if (result == null)
                    {
                        Toast.makeText(this, getString(R.string.yt_commit_initpage_error), Toast.LENGTH_SHORT).show();
                        finish();
                        overridePendingTransition(R.anim.ll_slide_close_enter, R.anim.ll_slide_close_exit);
                    }

                    // The order fields come from the nested getOrderJsonPay object of the reply,
                    // as filled by fillObject.
                    PayOrder payOrder = new PayOrder();
                    payOrder.setBusi_partner("101001");
                    payOrder.setNo_order(result.getOrderJsonPay().getNo_order());
                    payOrder.setDt_order(result.getOrderJsonPay().getDt_order());
                    payOrder.setOid_partner("YOUR_OID_PARTNER");
                    payOrder.setMoney_order(result.getOrderJsonPay().getMoney_order());
                    payOrder.setNotify_url(result.getOrderJsonPay().getNotify_url());
                    payOrder.setName_goods(result.getOrderJsonPay().getName_goods());
                    payOrder.setSign_type(result.getOrderJsonPay().getSign_type());
                    payOrder.setSign(result.getOrderJsonPay().getSign());
                    payOrder.setOid_userno("");
                    payOrder.setInfo_order(result.getOrderJsonPay().getInfo_order());
                    // BaseHelper.toJSONString turns the PayOrder into the request string that pay
                    // receives and that is logged just below.
                    final String strRequest = BaseHelper.toJSONString(payOrder);
                    Log.i("YT_ConsumDetail", "RQF_PAY:{" + strRequest + "}");
                    MobileSecurePayer msp = new MobileSecurePayer();
                    ConsumDetailPayendListener payendListener = new ConsumDetailPayendListener(YT_ConsumDetail.this);
                    // pay receives the request, mHandler, the value 1, this activity and the
                    // listener; its boolean result is only logged here.
                    boolean bRet = msp.pay(strRequest, mHandler, 1, this, payendListener);
                    Log.i("YT_ConsumDetail", String.valueOf(bRet));
                }
            }
        }
    }

    /**
     * Field initializers run at construction, so mHandler already exists before any click or
     * reply, even though it is declared after onSuccess.
     */
    private final Handler mHandler = new ConsumDetailHandler(
            YT_ConsumDetail.this);

    /**
     * 关闭进度条
     */
    public final void dismissProgress()
    {
        if (this.progressDialog != null)
        {
            progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void onClick(View v)
    {
        if (R.id.yt_next_step == v.getId())
        {
            // Status "1" starts a payment and status "0" returns to YT_Main; for any other status
            // the button does nothing, and onCreate makes it visible only for these two.
            if (this.consumeInfo.getSta_order().equals("1"))
            {
                JSONObject jsonObject = new JSONObject();
                JsonUtils.put(jsonObject, "transcode", "5020");
                JsonUtils.put(jsonObject, "no_order", consumeInfo.getNo_order());
                JsonUtils.put(jsonObject, "imei_request", DeviceUtils.getImei(this));
                // IMSI and MAC are added only when DeviceUtils returns non-empty values, while the
                // IMEI is sent every time.
                if (!JsonHelper.isEmpty(DeviceUtils.getInstance(this).getImsi()))
                {
                    JsonUtils.put(jsonObject, "imsi_request", DeviceUtils.getInstance(this).getImsi());
                }
                if (!JsonHelper.isEmpty(DeviceUtils.getInstance(this).getMac()))
                {
                    JsonUtils.put(jsonObject, "mac_request", DeviceUtils.getInstance(this).getMac());
                }
                JsonUtils.put(jsonObject, "oid_chn", "G");
                JsonUtils.put(jsonObject, "type_goodsbill", "0");
                JsonUtils.put(jsonObject, "mb_cust", consumeInfo.getMb_cust());
                JsonUtils.put(jsonObject, "amt_order", "1");
                JsonUtils.put(jsonObject, "money_order", consumeInfo.getMoney_order());
                // The reply arrives in onSuccess, which builds the payment from it.
                sendRequest(jsonObject, "");
                if (this.progressDialog == null)
                {
                    this.progressDialog = LLLoadingProgressDialog
                            .createDialog(this);
                    this.progressDialog.setMessage("正在扫描支付环境");
                }
                this.progressDialog.show();
                // Blocks repeat taps while the request is in flight; onResume makes the button
                // clickable again.
                nextButton.setClickable(false);
            }
            else if (this.consumeInfo.getSta_order().equals("0"))
            {
                Intent intent = new Intent(this, YT_Main.class);
                startActivity(intent);
                // Calling finish after starting YT_Main takes this detail screen off the back
                // stack.
                finish();
            }
        }
        else if (R.id.yt_btn_back == v.getId())
        {
            finish();
            overridePendingTransition(R.anim.ll_slide_close_enter,
                    R.anim.ll_slide_close_exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yt_consume_detail);
        Intent intent = getIntent();
        // The code below throws a NullPointerException if the starting intent carries no "detail"
        // extra.
        this.consumeInfo = (YtConsumeInfo) intent
                .getSerializableExtra("detail");
        nextButton = (Button) findViewById(R.id.yt_next_step);
        nextButton.setOnClickListener(YT_ConsumDetail.this);
        // The title joins the goods owner, a fixed recharge label, the price and a currency
        // suffix; for example, own_goods A with price 50 gives "A-充值50元".
        String sTitle = new StringBuilder(String.valueOf(this.consumeInfo.getOwn_goods())).append("-充值")
                .append(this.consumeInfo.getPrice_goods()).append("元").toString();
        detailTitleView = (TextView) findViewById(R.id.yt_detail_title);
        detailTitleView.setText(sTitle);
        orderNumberView = (TextView) findViewById(R.id.yt_order_numb);
        orderNumberView.setText(this.consumeInfo.getNo_order());
        phoneView = (TextView) findViewById(R.id.yt_phonenumb);
        phoneView.setText(this.consumeInfo.getMb_cust());
        moneyView = (TextView) findViewById(R.id.yt_money);
        moneyView.setText(this.consumeInfo.getMoney_order() + "元");
        timeView = (TextView) findViewById(R.id.yt_time);
        // The last two characters of dt_order are dropped, so a 14-character value shows its first
        // 12; the value needs at least two characters.
        timeView.setText(consumeInfo.getDt_order().subSequence(0,
                consumeInfo.getDt_order().length() - 2));
        statusView = (TextView) findViewById(R.id.yt_status);
        String nStatus = this.consumeInfo.getSta_order();
        // Status codes map to fixed labels. Only "0" (with the button relabelled for another
        // recharge) and "1" make the next button visible, and an unknown code leaves the status
        // text unchanged.
        if (nStatus.equals("0"))
        {
            statusView.setText("充值成功");
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText("继续充值");
        }
        else if (nStatus.equals("1"))
        {
            statusView.setText("等待付款");
            nextButton.setVisibility(View.VISIBLE);
        }
        else if (nStatus.equals("2"))
        {
            statusView.setText("等待发货");
        }
        else if (nStatus.equals("5"))
        {
            statusView.setText("已退款");
        }
        else if (nStatus.equals("9"))
        {
            statusView.setText("交易关闭");
        }
        backButton = (Button) findViewById(R.id.yt_btn_back);
        backButton.setOnClickListener(YT_ConsumDetail.this);
        rightButton = (Button) findViewById(R.id.yt_btn_right);
        // This screen has no right-hand action, so the title bar's right button is hidden.
        rightButton.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.yt_txt_title);
        titleView.setText("账单详情");

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-enables the button that onClick disabled, once the screen returns to the foreground.
        nextButton.setClickable(true);
    }

}
