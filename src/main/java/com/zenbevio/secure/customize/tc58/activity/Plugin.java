/*
 * Entry activity of the plugin. It checks the CallingPid extra, builds an init request from the
 * caller's PayRequest, and routes to card selection or card entry based on the reply. onCreate
 * loads the partner's local bank card cache so that its version goes with the request, and picks
 * the loading text from the PayCallback. onSuccess copies order fields into the reply, saves it,
 * refreshes the card data and starts the next screen. onFailure tells the callback loading ended,
 * delivers an error PayResult and closes.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.zenbevio.secure.customize.remote.PayCallback;
import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCardCacheManager;
import com.zenbevio.secure.customize.tc58.domain.BankCardSuspend;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayRequest;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 插件入口页面
 */
public class Plugin extends BaseActivity implements View.OnClickListener {

    /**
     * Caller's order, fetched by calling pid in onCreate. onSuccess converts it to JSON afresh for
     * each field it copies.
     */
    private PayRequest payRequest;
    /**
     * Created lazily from the application context. Its cache version goes into the init request,
     * and checkNeedupdateCache runs on success.
     */
    private BankCardCacheManager cacheManager;
    /**
     * May be null; both onCreate and onFailure check for that before using it.
     */
    private PayCallback payControl;

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("ll_scanning", "layout", getPackageName()));
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle leaves the pid at 0, which is still passed to checkCallingPid.
        int callingPid = 0;
        if (extras != null) {
            callingPid = extras.getInt("CallingPid");
        }
        boolean legal = checkCallingPid(callingPid);
        // A rejected caller gets a toast and the screen closes with the slide animation before any
        // request is built or sent.
        if (!legal) {
            finish();
            overridePendingTransition(getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()),
                    getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
            LLToast.makeText(this, getString(getResources().getIdentifier("ll_illegal_call", "string", getPackageName())),
                    Toast.LENGTH_LONG, Gravity.CENTER).show();
            return;
        }
        payRequest = getPayRequest(callingPid);
        try {
            JSONObject initJSON = new JSONObject();//订单数据
            // The empty object is replaced at once by payRequest's JSON form. Any exception in
            // this block is printed and not rethrown.
            initJSON = JsonUtils.toJsonObject(payRequest);

            if (cacheManager == null) {
                cacheManager = BankCardCacheManager.get(getApplicationContext());
            }
            // The partner number selects which local bank card cache is loaded.
            String oid_partner = initJSON.optString("oid_partner", "");
            cacheManager.loadCache(oid_partner);//通过商户号加载本地银行卡缓存
            initJSON.put("bank_version", cacheManager.getCacheVersion());//银行卡信息本地版本号
            initJSON.put("pay_chnl", "10");//插件支付
            initJSON.put("transcode", TransCode.TRANS_LLWALLET_INIT.code);
            payControl =  getLoadingDialog(callingPid);
            // The loading text passed to sendRequest is the ll_start_load string only when the
            // callback exists and reports isHideLoadingScreen; otherwise, including a null
            // callback, it is "hide".
            if(payControl !=null && payControl.isHideLoadingScreen()){
                sendRequest(initJSON, getResources().getString(getStringId("ll_start_load")));
            }else{
                sendRequest(initJSON, "hide");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final JSONObject parseResponse(String responseData) {
        return CommonUtils.isEmpty(responseData) ? null : JsonUtils
                .parseJson(responseData);
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        try {
            // Null replies and replies with another transcode are ignored. JSONObject.get throws
            // when transcode is absent, and the catch below only prints that exception.
            if ( jsonObject == null || !TransCode.TRANS_LLWALLET_INIT.getCode().equals(jsonObject.get("transcode"))) {
                return;
            }
            // Order fields from the caller's request are added to the reply before saveResponse;
            // dt_order is reformatted through formatDateTime.
            jsonObject.put("name_goods", JsonUtils.toJsonObject(payRequest).get("name_goods"));
            jsonObject.put("money_order", JsonUtils.toJsonObject(payRequest).get("money_order"));
            jsonObject.put("no_order", JsonUtils.toJsonObject(payRequest).get("no_order"));
            jsonObject.put("info_order", JsonUtils.toJsonObject(payRequest).get("info_order"));
            jsonObject.put("dt_order", CommonUtils.formatDateTime(JsonUtils.toJsonObject(payRequest).get("dt_order").toString()));
            saveResponse(jsonObject);
            // The card cache is checked against the reply's bank_list under oid_traderno, and
            // BankCardSuspend is initialised from the same list.
            cacheManager.checkNeedupdateCache(JsonUtils.optString(jsonObject, "oid_traderno"),
                    jsonObject.optJSONObject("bank_list"));
            BankCardSuspend.init(jsonObject.optJSONObject("bank_list"));
            // A non-empty "resultList" goes to the saved-card list, and an empty one goes to
            // new-card entry. A missing key is treated as empty.
            JSONArray resultList = jsonObject.optJSONArray("resultList");
            int length = resultList == null ? 0 : resultList.length();
            if (length > 0) {
                Intent intent = new Intent(this, LLPayBankList.class);
                intent.putExtra("turn_prepage", "Plugin");
                // Both branches start the next screen with request code 1052673, the code
                // onActivityResult checks, and then finish this activity.
                this.startActivityForResult(intent, 1052673);
                this.finish();
            } else {
                Intent intent = new Intent(this, LLPayBankInfo.class);
                intent.putExtra("turn_prepage", "Plugin");
                this.startActivityForResult(intent, 1052673);
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(JSONObject jsonObject) {
        try {
            // The callback is told loading ended with RESULT_PAY_LOADING_FINISH before any result
            // is delivered. A RemoteException there is printed and the rest still runs.
            if (payControl != null) {
                payControl.payEnd(false, ErrorCode.RESULT_PAY_LOADING_FINISH.getRetCode());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // All branches finish with the slide-close animation and differ only in the PayResult. A
        // null reply gives CONN_EXCPTION. An init reply gives SIGN_INVALID for ret_code "600103"
        // and SYSTEM_EXCEPTION otherwise. Any other transcode gives CONN_EXCPTION.
        if(jsonObject == null){
            deliverResult(new PayResult(ErrorCode.CONN_EXCPTION));
            finish();
            overridePendingTransition(
                    getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()),
                    getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
            return;
        } else if (TransCode.TRANS_LLWALLET_INIT.getCode().equals(JsonUtils.optString(jsonObject, "transcode"))) {
            if("600103".equals(JsonUtils.optString(jsonObject, "ret_code"))){
                deliverResult(new PayResult(ErrorCode.SIGN_INVALID));
            }else{
                deliverResult(new PayResult(ErrorCode.SYSTEM_EXCEPTION));
            }
            finish();
            overridePendingTransition(
                    getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()),
                    getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
        }else{
            deliverResult(new PayResult(ErrorCode.CONN_EXCPTION));
            finish();
            overridePendingTransition(
                    getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()),
                    getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1052673 with RESULT_OK or 16909584 sets this activity's result,
        // copying PAY_RESULT with false as the default. Other results finish without setting one.
        if ((resultCode == RESULT_OK || resultCode == 16909584) && requestCode == 1052673) {
            setResult(resultCode, new Intent().putExtra("PAY_RESULT",
                    data.getBooleanExtra("PAY_RESULT", false)));
        }
        // The screen closes after any result, matched or not, before super.onActivityResult runs.
        finish();
        overridePendingTransition(getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()),
                getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            // Back is not handed to super.onKeyDown, so the base back handling is not started on
            // this screen.
            return false;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
