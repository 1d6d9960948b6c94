/*
 * Runs one signed JSON request in the background and reports the outcome on the UI thread. The
 * constructor resolves the base URL, and onPreExecute may show a loading dialog. doInBackground
 * signs the first parameter object, posts it to the path for its transcode and turns the reply
 * into JSON through the callback. onPostExecute then dismisses the dialog and routes the result to
 * onSuccess or onFailure by ret_code.
 */
package com.zenbevio.secure.customize.tc58.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.Environment;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.image.LoaderConfig;
import com.zenbevio.secure.customize.tc58.widget.LLLoadingProgressDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public final class JsonRequestTask extends AsyncTask<JSONObject, Integer, JSONObject> {
	private final JsonCallback callback;
	private final Context context;
	private final String baseUrl;
	private String message;
	private LLLoadingProgressDialog progressDialog;

	public JsonRequestTask(Context context, JsonCallback callback, String message) {
		this.progressDialog = null;
		this.callback = callback;
		this.context = context;
		Environment.init(context);
		this.baseUrl = Environment.getBaseUrl();
		this.message = message;
	}

	/**
	 * Returns the whole body as one string, the sentinel ConnectTimeout on a timeout, CONN_FAIL on
	 * any other error, or null when there is no content or the action is not a valid transcode.
	 */
	private String postRequest(String content, String action) {
		String result = null;
		// The do-while(false) only gives the validity check a break target leading to the null
		// return.
		do {
			if(content == null || !TransCode.isValid(action)) {
				break;
			}

			HttpClient client = HttpClientFactory.getHttpClient();
			HttpPost post = new HttpPost(this.baseUrl + TransCode.getPath(action));
			post.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
			// Preset so that the timeout catch, which sets nothing, falls through to return this
			// sentinel.
			result = "ConnectTimeout";
			try {
				StringEntity requestEntity = new StringEntity(content, "UTF-8");
				post.setEntity(requestEntity);
				HttpEntity responseEntity = client.execute(post).getEntity();
				BufferedReader reader = new BufferedReader(new InputStreamReader(responseEntity.getContent()));
				StringBuffer sb = new StringBuffer();
				String line;
				// readLine drops line breaks, so a multi-line body comes back joined with no
				// separators.
				for(line = reader.readLine(); line != null; line = reader.readLine()) {
					sb.append(line);
				}

				return sb.toString();
			}
			catch(ConnectTimeoutException | SocketTimeoutException e) {
				post.abort();
			}
			catch(Exception e) {
				post.abort();
				result = "CONN_FAIL";
				return result;
			}

			return result;
		}
		while(false);

		return result;
	}

	private JSONObject sendRequest(JSONObject... jsonObjects) {
		if(jsonObjects != null && jsonObjects.length > 0 && jsonObjects[0] != null) {
			JSONObject params = jsonObjects[0];
			Environment.init(context);
			StringBuffer buffer = new StringBuffer();
			// The fixed id is turned into its digit bytes, and each byte into two uppercase hex
			// characters; for example, byte 0x5C gives "5C".
			String partnerId = String.valueOf(4723438779033125856L);
			byte[] bytes = partnerId.getBytes();
			// hex-encodes the bytes of the id
			for(int i = 0; i < bytes.length; i++) {
				char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
				// Shifting right by 4 and masking with 15 picks the high nibble, and masking alone
				// picks the low one, which keeps each index within 0 to 15.
				char[] hexPair = new char[]{hexDigits[bytes[i] >>> 4 & 15], hexDigits[bytes[i] & 15]};
				buffer.append(new String(hexPair));
			}

			// When LoaderConfig.enabledFlag is set, the literal DEBUG_PARTNER_ID is used for
			// signing instead of the hex string, and both request and response are logged.
			JSONObject signedParams = CommonUtils.signParams(params, (!LoaderConfig.enabledFlag.booleanValue()?buffer.toString():"DEBUG_PARTNER_ID"));
			String transCode = JsonUtils.optString(jsonObjects[0], "transcode");
			if(LoaderConfig.enabledFlag.booleanValue()) {
				Log.i("httprequest", "request : " + transCode + " : "
						+ signedParams.toString());
			}

			String response = this.postRequest(signedParams.toString(), transCode);
			if(LoaderConfig.enabledFlag.booleanValue()) {
				Log.i("httprequest", "response : " + transCode + " : " + response);
			}

			// The transport sentinels become synthetic JSON failures, ret_code 999997 for a
			// timeout and 999996 for other errors, which onPostExecute passes to onFailure.
			if("ConnectTimeout".equals(response)) {
				return JsonUtils.parseJson("{\'ret_code\':\'999997\',\'ret_msg\':\'网络连接超时，请检查网络设置！\'}");
			}

			if("CONN_FAIL".equals(response)) {
				return JsonUtils.parseJson("{\'ret_code\':\'999996\',\'ret_msg\':\'连接服务时发生未知错误，请稍后重试！\'}");
			}

			JSONObject result = null;
			try {
				// A parser exception leaves result null, which also ends in onFailure(null).
				result = this.callback.parseResponse(response);
			}
			catch(Exception e) {
			}

			return result;
		}

		return null;
	}

	@Override
	protected final JSONObject doInBackground(JSONObject... jsonObjects) {
		return this.sendRequest(jsonObjects);
	}

	@Override
	protected final void onPostExecute(JSONObject result) {
		if(this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}

		if(result != null) {
			// Any of the ret_codes 0000, 000000 or 000100 counts as success.
			if("0000".equals(JsonUtils.optString(result, "ret_code")) || "000000".equals(JsonUtils.optString(result, "ret_code")) || "000100".equals(JsonUtils.optString(result, "ret_code"))) {
				this.callback.onSuccess(result);
				return;
			}
			if("2008".equals(JsonUtils.optString(result, "ret_code"))) {
				// a 2008 response is consumed without notifying the callback
				return;
			}
		}
		
		// Reached for a null result or for any other ret_code.
		this.callback.onFailure(result);
	}

	@Override
	protected final void onPreExecute() {
		// Runs on the UI thread before doInBackground. Any error while creating or showing the
		// dialog is ignored, and the request still proceeds.
		if(!CommonUtils.isEmpty(this.message) && !"hide".equals(this.message)) {
			try {
				String text = this.message;
				if(this.progressDialog == null) {
					this.progressDialog = LLLoadingProgressDialog.createDialog(this.context);
					this.progressDialog.setMessage(text);
				}

				this.progressDialog.show();
			}
			catch(Exception e) {
			}
		}
	}
}
