/*
 * Base activity for the payment screens, with two static stores that every instance shares.
 * StateStore's map holds entries keyed by the calling pid: the registered pid, the pay request, a
 * loading PayCallback and a result Handler. sessionData holds the server session data written by
 * saveResponse. checkCallingPid must run first, because it sets callingPid, which deliverResult
 * and sendRequest read later. sendRequest adds the token and device fields to the parameters and
 * runs JsonRequestTask with this activity as its callback. A failed request, or having no network
 * while loading, ends in deliverResult, which posts a PayResult to the caller's Handler.
 */
package com.zenbevio.secure.customize.tc58.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.customize.remote.PayCallback;
import com.zenbevio.secure.customize.tc58.net.JsonCallback;
import com.zenbevio.secure.customize.tc58.net.JsonRequestTask;
import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayRequest;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;
import com.zenbevio.secure.customize.tc58.image.DeviceInfo;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.image.Md5Signer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resources are looked up by name at runtime through getIdentifier, so layouts, ids, strings and
 * styles are found by their text names rather than by generated R constants.
 */
public class BaseActivity extends Activity implements JsonCallback {

    /** 获取本地缓存 */
    public static SharedPreferences getLocalCache(Context c) {
        // Every call with the same context opens the same private preferences file, "local_cache".
        return c.getSharedPreferences("local_cache", MODE_PRIVATE);
    }
    
    /**
     * Nothing is parsed here: the key is looked up in StateStore's shared map, and null comes back
     * when the key is absent.
     */
    private static Object parse(String s) {
    	Map<String,Object> cache = StateStore.getCache() ;
		return cache.get(s);
    }

    /**
     * The key is the pid followed by "_PayRequest", so pid 1234 reads "1234_PayRequest". It
     * returns null when that key is missing or holds another type.
     */
    protected static PayRequest getPayRequest(int pid) {
		Object o = parse(pid+"_PayRequest" );
		if(o==null||!(o instanceof PayRequest)) {
			return null ;
		}
		return (PayRequest) o;
	}

	/**
	 * Reads the PayCallback stored under "<pid>_isloading", for example "42_isloading". It returns
	 * null if that entry is missing or is not a PayCallback.
	 */
	protected static PayCallback getLoadingDialog(int pid) {
		Object o = parse(pid+"_isloading" );
		if(o==null||!(o instanceof PayCallback)) {
			return null ;
		}
		return (PayCallback) o;
	}

	/**
	 * callingPid is stored before any check, so even a pid that fails becomes the pid used later
	 * by deliverResult. Pid 0 returns false without a lookup. For pid 42, the result is true only
	 * if the map holds "42" mapped to Integer 42. A missing entry leaves tmpId at 0, so the result
	 * is false.
	 */
	protected static boolean checkCallingPid(int pid) {
		BaseActivity.callingPid = pid ;
		if(pid==0) {
			return false ;
		}
		Object o = parse(pid+"");
		int tmpId = 0 ;
		if(o!=null&&(o instanceof Integer)) {
			tmpId = (Integer) o;
		}
		return pid==tmpId;
	}

	/**
	 * Stays 0 until onCreate runs. The dialog builders use it to scale their text sizes.
	 */
	float scaledDensity;
	
	protected Md5Signer helper = new Md5Signer();

    /**
     * Static, so one value is shared by every BaseActivity. It is 0 until checkCallingPid runs,
     * and it selects which "<pid>_Handler" and "<pid>_isloading" entries are used.
     */
    protected static int callingPid = 0;

    /** 打开页面时使用滑入动画 */
    @Override
    public void startActivity(Intent intent) {
        // overridePendingTransition must come right after the start call to affect that
        // transition. A missing anim resource gives id 0, which means no animation.
        super.startActivity(intent);
        int enterAnimId = getResources().getIdentifier("ll_slide_open_enter", "anim", getPackageName());
        int exitAnimId = getResources().getIdentifier("ll_slide_open_exit", "anim", getPackageName());
        overridePendingTransition(enterAnimId, exitAnimId);
    }
    
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Uses the same open animation as startActivity, so screens started for a result slide in
        // the same way.
        super.startActivityForResult(intent, requestCode);
        int enterAnimId = getResources().getIdentifier("ll_slide_open_enter", "anim", getPackageName());
        int exitAnimId = getResources().getIdentifier("ll_slide_open_exit", "anim", getPackageName());
        overridePendingTransition(enterAnimId, exitAnimId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // Registers this activity with ActivityStack, whose closeAll is called after a result is
        // delivered or the user confirms exit.
        ActivityStack.register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /** 获取布局文件的ID */
    public final int getLayoutId(String name) {
        // getIdentifier returns 0 when no resource of that name and type exists in this package.
        // The same holds for each of the name-to-id helpers below.
        return getResources().getIdentifier(name, "layout", getPackageName());
    }

    /** 获取控件的ID */
    public final int getViewId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    /** 获取文件字符串ID */
    public final int getStringId(String name) {
        return getResources().getIdentifier(name, "string", getPackageName());
    }

    /** 获取文件图片ID */
    public final int getDrawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /** 获取文件样式ID */
    public final int getStyleId(String name) {
        return getResources().getIdentifier(name, "style", getPackageName());
    }

    /** 获取到屏幕的缩放大小 */
    public final float getDensity() {
        // Returns the plain display density. The scaledDensity field differs because it also
        // includes the user's font-size setting.
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        return dm.density;
    }

    /** 获取动画的ID */
    public final int getAnimId(String name) {
        return getResources().getIdentifier(name, "anim", getPackageName());
    }

    /** 获取颜色的ID */
    public final int getColorId(String name) {
        return getResources().getIdentifier(name, "color", getPackageName());
    }

    /** 隐藏软键盘 */
    public final void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    
	/**
	 * Static and shared by all instances. saveResponse writes its keys "base_info", "user_info",
	 * "trader_info" and "bindcard_info", the getters below read it, and sendRequest reads the
	 * token from base_info.
	 */
	public static Map<String, Object> sessionData = new HashMap<String,Object>();

	/**
	 * Returns null until saveResponse has stored user_info, or if that key holds something other
	 * than a JSONObject.
	 */
	public static JSONObject getUserInfo() {
		Object o = sessionData.get("user_info");
		if(o==null||!(o instanceof JSONObject)) {
			return null ;
		}
		return (JSONObject)o;
	}

	/**
	 * Returns null until saveResponse has stored trader_info, or if that key holds something other
	 * than a JSONObject.
	 */
	public static JSONObject getTraderInfo() {
		Object o = sessionData.get("trader_info");
		if(o==null||!(o instanceof JSONObject)) {
			return null ;
		}
		return (JSONObject)o;
	}

	/**
	 * Only the container type is checked. The elements are BankCard objects when saveResponse
	 * built the list.
	 */
	@SuppressWarnings("unchecked")
	public static List<BankCard> getBindCardList() {
		Object o = sessionData.get("bindcard_info");
		if(o==null||!(o instanceof List<?>)) {
			return null ;
		}
		return (List<BankCard>)o;
	}
    
    // 保存会话相关数据
    public static void saveResponse(JSONObject response) {
        // Builds every object before touching sessionData, so a JSONException partway through
        // leaves the previous session values in place.
        try {
            JSONObject baseInfo = new JSONObject();
            JsonUtils.putString(baseInfo, "token", JsonUtils.optString(response, "token"));
    
            JSONObject userInfo = new JSONObject();
            JsonUtils.putString(userInfo, "oid_paybill", JsonUtils.optString(response, "oid_paybill"));
            JsonUtils.putString(userInfo, "user_login", JsonUtils.optString(response, "user_login"));
            JsonUtils.putString(userInfo, "oid_userno", JsonUtils.optString(response, "oid_userno"));
            JsonUtils.putString(userInfo, "amt_balance", JsonUtils.optString(response, "amt_balance"));
            JsonUtils.putString(userInfo, "name_user", JsonUtils.optString(response, "name_user"));
    
            JSONObject traderInfo = new JSONObject();
            JsonUtils.putString(traderInfo, "name_goods", JsonUtils.optString(response, "name_goods"));
            JsonUtils.putString(traderInfo, "money_order", JsonUtils.optString(response, "money_order"));
            JsonUtils.putString(traderInfo, "no_order", JsonUtils.optString(response, "no_order"));
            JsonUtils.putString(traderInfo, "info_order", JsonUtils.optString(response, "info_order"));
            JsonUtils.putString(traderInfo, "dt_order", JsonUtils.optString(response, "dt_order"));
            JsonUtils.putString(traderInfo, "oid_traderno", JsonUtils.optString(response, "oid_traderno"));
            JsonUtils.putString(traderInfo, "name_trader", JsonUtils.optString(response, "name_trader"));
            JsonUtils.putString(traderInfo, "mod_passwd", JsonUtils.optString(response, "mod_passwd"));
            JsonUtils.putString(traderInfo, "need_signcode", JsonUtils.optString(response, "need_signcode"));
            JsonUtils.putString(traderInfo, "count_bind", JsonUtils.optString(response, "count_bind"));

            List<BankCard> bindCardInfo = new ArrayList<BankCard>();
            // A missing "resultList" counts as no bound cards.
            JSONArray array = response.optJSONArray("resultList");
            // Each card's id is its position in resultList, so the first card gets 0.
            // card_no_short comes from the full cardno through CommonUtils.getLastFour.
            for (int i=0; array != null && i<array.length(); i++) {
                JSONObject js = (JSONObject) array.get(i);
                BankCard card = new BankCard();
                card.setCard_type(js.optString("cardtype"));
                card.setBank_code(js.optString("bankcode"));
                card.setCard_no(js.optString("cardno"));
                card.setCard_no_short(CommonUtils.getLastFour(js.optString("cardno")));
                card.setBind_phone(js.optString("bind_mob"));
                card.setBank_name(js.optString("bankname"));
                card.setAgreementno(js.optString("agreementno"));
                card.setId(i);
                bindCardInfo.add(card);
            }
            // All four entries are replaced together, so the getters always see data from a single
            // response.
            sessionData.put("base_info", baseInfo);
            sessionData.put("user_info", userInfo);
            sessionData.put("trader_info", traderInfo);
            sessionData.put("bindcard_info", bindCardInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    // 创建自定义的对话框
    public final Dialog createExitDialog(Context context, LayoutInflater mInflater) {
        // The cancel button only dismisses the dialog. The confirm button ends the payment as a
        // user cancel through ExitCancelListener. The dialog is returned unshown, so the caller
        // must call show.
        View view = mInflater.inflate(getLayoutId("ll_exit_dialog"),
                (ViewGroup) findViewById(getViewId("ll_parentPanel")));
        TextView title = (TextView) view
                .findViewById(getViewId("ll_exit_dialog_title"));
        Button sure = (Button) view.findViewById(getViewId("ll_button1"));
        Button cancel = (Button) view.findViewById(getViewId("ll_button2"));
        TextView message = (TextView) view
                .findViewById(getViewId("ll_message"));
        message.setText(getResources().getString(getStringId("ll_exit_title")));
        // This setText overload takes a string resource id, so the label comes from ll_btn_cancel.
        cancel.setText(getStringId("ll_btn_cancel"));
        sure.setText(getStringId("ll_btn_sure"));
        // Text sizes start from fixed base values, 30 for the title and 27 for the body and
        // buttons, and are scaled by scaledDensity. They stay unscaled in effect if onCreate has
        // not run.
        title.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity));
        message.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        cancel.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        sure.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        Dialog dialog = new Dialog(context,
                getStyleId("ll_accredit_popupwindow_Dialog"));
        dialog.setContentView(view);
        cancel.setOnClickListener(new ExitDismissListener(this,dialog));
        sure.setOnClickListener(new ExitCancelListener(this,dialog));
        return dialog;
    }

    // 创建自定义的对话框
    public final Dialog createAlertDialog(LayoutInflater mInflater,
            Context context, String msg) {
        // Shows msg as given under the layout's default title, with one OK button (ll_button2)
        // that only dismisses. Like the exit dialog, it is returned unshown.
        LayoutInflater inflater = mInflater;
        View view = inflater.inflate(getLayoutId("ll_alert_dialog"),
                (ViewGroup) findViewById(getViewId("ll_parentPanel")));
        TextView title = (TextView) view
                .findViewById(getViewId("ll_alert_dialog_title"));
        Button sure = (Button) view.findViewById(getViewId("ll_button2"));
        TextView message = (TextView) view
                .findViewById(getViewId("ll_message"));
        message.setText(msg);
        sure.setText(getStringId("ll_btn_ok"));
        title.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity));
        message.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        sure.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        Dialog dialog = new Dialog(context,
                getStyleId("ll_accredit_popupwindow_Dialog"));
        dialog.setContentView(view);
        sure.setOnClickListener(new AlertDismissListener(this,dialog));
        return dialog;
    }

    // 解析网络返回的字符串
    @Override
    public JSONObject parseResponse(String responseString) {
        // A null body returns null without calling JsonUtils.
        if(null == responseString) {
            return null;
        }
        return JsonUtils.parseJson(responseString);
    }

    // 网络访问成功时的回调接口
    @Override
    public void onSuccess(JSONObject json) {
    }

    // 网络访问失败时的回调接口
    @Override
    public void onFailure(JSONObject errJson) {
        // A missing error body counts as a system exception: the activity finishes and that result
        // goes to the caller.
        if (errJson == null) {
            finish();
            deliverResult(new PayResult(ErrorCode.SYSTEM_EXCEPTION));
        } else {
            // For example, code 999997 with the bank-card-pay transcode causes no action here,
            // while the same code with any other transcode delivers CONN_EXCPTION.
            String errorCode = JsonUtils.optString(errJson, "ret_code");
            String transCode = JsonUtils.optString(errJson, "transcode");
            // Code 999997 counts as a connection error except on bank-card pay; 999996 always
            // does. Any other failure is ignored here.
            if ((!TransCode.TRANS_BANKCARD_PAY.code.equals(transCode) && "999997".equals(errorCode))
                    || "999996".equals(errorCode)) {
                finish();
                deliverResult(new PayResult(ErrorCode.CONN_EXCPTION));
            }
        }
    }

    // 将支付结果发送给调用方的Handler
	public final void deliverResult(PayResult result) {
    	// The handler is found under "<callingPid>_Handler", for example "42_Handler". Without
    	// one, the activity only finishes: no message is sent and closeAll is not called.
    	Object o = parse(callingPid+"_Handler");
    	Handler handler = null ;
    	if(o!=null&&(o instanceof Handler)) {
    		handler = (Handler) o;
    	}
    	
        if (handler == null) {
            finish();
            return;
        }
        
        // The caller receives the PayResult in obj and the fixed what code 16909584. It also
        // receives the CallingPid bundle entry, which tells it which pid the result belongs to.
        Message msg = new Message();
        msg.what = 16909584;
        msg.obj = result;
        Bundle bundle = new Bundle();
        bundle.putInt("CallingPid", callingPid);
        msg.setData(bundle);
        handler.sendMessage(msg);
        // Runs only after the message has been queued to the caller's handler.
        ActivityStack.closeAll();
    }
    
    // 创建自定义的对话框
    public final void showNetErrorDialog(Context context) {
        // The casts require context to be an Activity. Unlike the create methods, this one shows
        // the dialog itself.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater
                .inflate(
                        context.getResources().getIdentifier(
                                "ll_confirm_dialog", "layout",
                                context.getPackageName()),
                        (ViewGroup) ((Activity) context)
                                .findViewById(context.getResources().getIdentifier(
                                        "ll_confirm_parentPanel", "id",
                                        context.getPackageName())));
        TextView title = (TextView) view
                .findViewById(context.getResources().getIdentifier(
                        "ll_confirm_dialog_title", "id",
                        context.getPackageName()));
        Button sure = (Button) view
                .findViewById(context.getResources().getIdentifier(
                        "ll_confirm_button1", "id", context.getPackageName()));
        Button cancel = (Button) view.findViewById(context.getResources()
                .getIdentifier("ll_confirm_button2", "id",
                        context.getPackageName()));
        TextView message = (TextView) view
                .findViewById(context.getResources().getIdentifier(
                        "ll_confirm_message", "id", context.getPackageName()));
        message.setText(context.getResources().getString(
                context.getResources().getIdentifier("ll_net_error_msg",
                        "string", context.getPackageName())));
        cancel.setText(context.getResources().getIdentifier("ll_btn_cancel",
                "string", context.getPackageName()));
        sure.setText(context.getResources().getIdentifier(
                "ll_net_error_setting_btn", "string", context.getPackageName()));
        title.setText(context.getResources().getIdentifier(
                "ll_net_error_dialog_title", "string", context.getPackageName()));

        // Uses this activity's scaledDensity even when context is a different activity.
        title.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity));
        message.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        cancel.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        sure.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity));
        Dialog dialog = new Dialog(context, context.getResources()
                .getIdentifier("ll_accredit_popupwindow_Dialog", "style",
                        context.getPackageName()));
        dialog.setContentView(view);
        dialog.show();
        cancel.setOnClickListener(new NetErrorDismissListener(this,dialog));
        // The cancel button only dismisses the dialog. The confirm button opens the wireless
        // settings and then dismisses the dialog.
        sure.setOnClickListener(new WirelessSettingsListener(this,context,dialog));
    }

    // 发送http请求
    public final void sendRequest(JSONObject params, String loadString) {
        // When online, the session token and device identifiers are added to params. A
        // JSONException is only logged, so the request is still sent, possibly without the fields
        // that came after the failing put.
        if (CommonUtils.isNetworkConnected(this) == true) {
            try {
                Object baseInfo = sessionData.get("base_info");
                JSONObject baseJson = null;
                if(baseInfo!=null&&(baseInfo instanceof JSONObject)) {
                	baseJson = (JSONObject) baseInfo;
                }
                String token = JsonUtils.optString(baseJson, "token");
                params.put("token", token);
                params.put("imei_request", DeviceInfo.getInstance(this).getDeviceId());
                params.put("imsi_request", DeviceInfo.getInstance(this).getSubscriberId());
                params.put("machine_id",
                        DeviceInfo.getInstance(this).getUniqueId().replaceAll("-", ""));
                params.put("mac_request", DeviceInfo.getInstance(this).getMacAddress());
                params.put("ver_app", CommonUtils.getVersionName(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This activity is both the task's context and its JsonCallback, so the results come
            // back through parseResponse, onSuccess and onFailure.
            new JsonRequestTask(this, this, loadString).execute(params);
        } else {
            // When offline, the two conditions are exact opposites, so only one branch runs. Any
            // other load message shows the network-error dialog, while the ll_start_load text or
            // "hide" ends the payment. loadString must not be null on this path, because the
            // second test calls equals on it.
            if (!(getResources().getString(getStringId("ll_start_load"))
                    .equals(loadString))
                    && !("hide".equals(loadString))) {
                showNetErrorDialog(this);
            }
            // 启动加载或隐藏加载时无网络，直接结束支付并返回网络异常
            if (loadString.equals(getResources().getString(
                    getStringId("ll_start_load")))
                    || "hide".equals(loadString)) {
				try {
					// Skipped when no PayCallback is stored for callingPid.
					PayCallback loadingCallback = getLoadingDialog(callingPid);
					if (loadingCallback != null) {
						loadingCallback.payEnd(false,
								ErrorCode.RESULT_PAY_LOADING_FINISH.getRetCode());
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
                // The loading callback is told first, then the activity finishes, and then
                // CONN_EXCPTION goes to the caller's handler.
                finish();
                PayResult result = new PayResult(ErrorCode.CONN_EXCPTION);
                deliverResult(result);
            }
        }
    }
}
