/*
 * A callback that parses a raw response and then receives a success or failure result.
 */
package com.zenbevio.secure.customize.tc58.net;

import org.json.JSONObject;

public interface JsonCallback {
	JSONObject parseResponse(String response);

	void onSuccess(JSONObject result);

	void onFailure(JSONObject result);
}
