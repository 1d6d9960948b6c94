/*
 * Base activity for the screens in this package, which YT_ConsumDetail and YT_CosumeList extend.
 * It turns a raw response string into a JSONObject, supplies empty onSuccess and onError hooks for
 * subclasses to override, and posts JSON requests through HttpPostTask after a connectivity check.
 * It also adds a slide-open animation to every activity launch and a slide-close animation to a
 * first back press. Subclasses therefore get the same transitions just by calling the usual
 * startActivity and finish.
 */
package com.zenbevio.ytmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.ytmall.http.HttpPostTask;
import com.zenbevio.ytmall.http.ResponseCallback;
import com.zenbevio.ytmall.util.JsonHelper;
import com.zenbevio.ytmall.util.JsonUtils;

import org.json.JSONObject;

public class YT_BaseActivity extends Activity implements ResponseCallback
{
    @Override
    public JSONObject parseResponse(String sResponse)
    {
        // A null response yields null instead of being handed to JsonUtils.parse.
        return sResponse == null ? null : JsonUtils.parse(sResponse);
    }

    public final void hideKeyboard()
    {
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 2);
    }

    @Override
    public void onError(JSONObject jsonObject)
    {
    }

    @Override
    public void onSuccess(JSONObject jsonObject)
    {
    }

    public final void sendRequest(JSONObject jsonObject, String url)
    {
        // The device counts as connected only when an active network exists and reports itself
        // connected; a null NetworkInfo means there is no network at all.
        NetworkInfo localNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        boolean bConnect = false;
        if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()))
            bConnect = true;

        if (!bConnect)
        {
            JsonHelper.notifyNoNetwork(this);
        }
        
        HttpPostTask localHttpPostTask = new HttpPostTask(this, this, url);
        // execute receives the request body as a single-element array.
        JSONObject[] arrayOfObject = new JSONObject[1];
        arrayOfObject[0] = jsonObject;
        localHttpPostTask.execute(arrayOfObject);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of zero reacts only to the first key-down of a held back key, so holding
        // the key does not call finish again and again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            finish();
            overridePendingTransition(R.anim.ll_slide_close_enter, R.anim.ll_slide_close_exit);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivity(Intent intent)
    {
        super.startActivity(intent);
        // overridePendingTransition must follow the start call directly, or it does not apply to
        // this transition.
        overridePendingTransition(R.anim.ll_slide_open_enter, R.anim.ll_slide_open_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.ll_slide_open_enter, R.anim.ll_slide_open_exit);
    }
}
