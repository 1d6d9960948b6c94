/*
 * Callback contract for HttpPostTask. parseResponse turns the raw reply text into JSON on the
 * background thread, and then onSuccess or onError receives the result on the UI thread.
 */
package com.zenbevio.ytmall.http;

import org.json.JSONObject;

public abstract interface ResponseCallback {
    public abstract JSONObject parseResponse(String response);

    public abstract void onSuccess(JSONObject result);

    public abstract void onError(JSONObject result);
}
