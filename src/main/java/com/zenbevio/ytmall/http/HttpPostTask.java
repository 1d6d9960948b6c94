/*
 * Sends one JSON request on a background thread and reports the outcome to a ResponseCallback. The
 * request is wrapped by JsonHelper.buildRequest, posted as a UTF-8 JSON body to baseUrl plus the
 * encoded transcode, and the reply text is handed to callback.parseResponse. Before the call an
 * optional loading dialog shows the given message. Afterwards the dialog is dismissed and
 * onSuccess or onError runs on the UI thread, depending on the result code. Connection failures
 * become error results rather than exceptions.
 */
package com.zenbevio.ytmall.http;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbevio.pay.utils.Base64;
import com.zenbevio.secure.customize.tc58.widget.LLLoadingProgressDialog;
import com.zenbevio.ytmall.util.JsonHelper;
import com.zenbevio.ytmall.util.JsonUtils;
import com.zenbevio.ytmall.util.SdkInit;
import com.zenbevio.ytmall.util.UrlEncoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public final class HttpPostTask extends AsyncTask {
    private LLLoadingProgressDialog dialog = null;
    private ResponseCallback callback;
    private Context context;
    private String message;
    private String baseUrl;

    /**
     * message is the loading dialog's text. An empty message or "hide" means no dialog is shown.
     */
    public HttpPostTask(Context context, ResponseCallback callback,
                        String message) {
        this.callback = callback;
        this.context = context;
        SdkInit.getInstance();
        baseUrl = new String(Base64.decode(""));
        this.message = message;
    }

    /**
     * Returns the whole response body as one string or a marker: "ConnectTimeout" for connect or
     * read timeouts and "CONN_FAIL" for any other failure. A null body returns null without
     * sending anything.
     */
    private String postJson(String body, String transcode) {
        if (body == null)
            return null;
        Object failure = null;
        HttpClient httpClient = HttpClientFactory.getClient();
        // The transcode is URL-encoded and appended to baseUrl to form the endpoint.
        HttpPost httpPost = new HttpPost(baseUrl
                + UrlEncoder.encode(transcode));
        httpPost.setHeader("Content-Type", "application/json;charset=utf-8");
        try {
            httpPost.setEntity(new StringEntity(body, "UTF-8"));

            HttpResponse httpResponse = httpClient.execute(httpPost);

            HttpEntity httpEntity = httpResponse.getEntity();

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(httpEntity.getContent()));
            StringBuffer strbuf = new StringBuffer();
            // readLine drops line terminators, so a multi-line body comes back joined into one
            // line.
            String line = reader.readLine();
            while (line != null) {
                strbuf.append(line);
                line = reader.readLine();
            }

            return strbuf.toString();
        } catch (ConnectTimeoutException e) {

            failure = "ConnectTimeout";
        } catch (SocketTimeoutException e) {
            failure = "ConnectTimeout";
        } catch (Exception e) {
            failure = "CONN_FAIL";
        }
        return (String) failure;
    }

    /**
     * Only the first JSONObject is used. A null or empty array or a null first element returns
     * null, which onPostExecute passes to onError.
     */
    private JSONObject request(JSONObject[] params) {
        if ((params == null) || (params.length <= 0))
            return null;
        if (params[0] == null)
            return null;
        JSONObject requestJson = params[0];

        SdkInit.getInstance();
        requestJson = JsonHelper.buildRequest(requestJson,
                "");

        // The transcode is read from the caller's original object, not from the object built by
        // buildRequest.
        String response = postJson(requestJson.toString(),
                JsonUtils.getString(params[0], "transcode"));

        // The two failure markers are replaced by objects from JsonUtils.createResult, so the
        // callback receives a JSON result instead of the raw marker text.
        if ("ConnectTimeout".equals(response)) {
            JSONObject errorResult = JsonUtils
                    .createResult("");
            return (JSONObject) errorResult;
        }
        if ("CONN_FAIL".equals(response))
            return JsonUtils.createResult("");

        try {
            // Any exception from parseResponse, or from casting its result, makes the request
            // yield null.
            Object parsed = this.callback.parseResponse(response);
            return (JSONObject) parsed;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * AsyncTask runs this off the UI thread. The array given to execute must have the runtime type
     * JSONObject[], or this cast throws ClassCastException.
     */
    protected final Object doInBackground(Object[] params) {
        JSONObject[] array = (JSONObject[]) params;
        return request(array);
    }

    protected final void onPostExecute(Object result) {
        JSONObject resultJson = (JSONObject) result;

        // The dialog is dismissed and cleared before either callback runs, so a callback that
        // starts another request finds no open dialog here.
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        // A result counts as success when JsonUtils.getString on it returns "0000" or "2001". A
        // null result or any other code goes to onError.
        if ((resultJson != null)
                && (("0000".equals(JsonUtils
                .getString(resultJson,
                        "")) || ("2001"
                .equals(JsonUtils
                        .getString(resultJson,
                                "")))))) {
            this.callback.onSuccess(resultJson);
            return;
        }
        this.callback.onError(resultJson);
    }

    /**
     * Runs on the UI thread before doInBackground. The dialog is created once and reused on later
     * shows, and any exception while creating or showing it is ignored, so the request still runs.
     */
    protected final void onPreExecute() {
        if ((JsonHelper.isEmpty(this.message))
                || ("hide".equals(this.message)))
            return;
        try {
            String string = this.message;
            if (this.dialog == null) {
                this.dialog = LLLoadingProgressDialog.createDialog(this.context);

                this.dialog.setMessage(string);
            }
            this.dialog.show();
        } catch (Exception e) {
        }
    }
}
