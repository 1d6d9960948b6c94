/*
 * Fills the flow screen's package list from a query reply. Progress indicators are hidden first. A
 * null or login reply goes to handleFailure, and an unsuccessful one just returns. Each element of
 * the item array becomes a row of name and used. The list is then shown, with its height set to
 * the sum of its rows and dividers.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.view.ViewGroup;

import com.dordebex.hbpay.adapter.ItemListAdapter;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.model.KeyValueObject;
import com.dordebex.hbpay.util.JsonResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RechargeFlowQueryCallback implements TextCallback {

	final RechargeFlowActivity activity;
	
	RechargeFlowQueryCallback(RechargeFlowActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String response) {
		// 解析json
		final JSONResponse loginResp = JsonResponseParser.parseJson(response);

		// 隐藏查询进度
		activity.progressBar.setVisibility(View.GONE);
		activity.statusText.setVisibility(View.GONE);

		// 判断是否登录
		if (null == loginResp || loginResp.isLogin()) {
			activity.handleFailure();
			return;
		}

		// 判断是否查询成功
		if (!loginResp.isSuccess()) {

			// An unsuccessful query leaves the list as it was and shows no message.
			return;
		}

		try {
			// The raw response is parsed a second time to reach the item array. A missing array or
			// field throws JSONException, caught below, and the list keeps its old adapter because
			// setAdapter comes after the loop.
			JSONObject jsonObject = new JSONObject(response);
			JSONArray jsonArray = jsonObject.getJSONArray("item");

			ItemListAdapter itemListAdapter = new ItemListAdapter(activity, activity.packageList);
			itemListAdapter.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
				KeyValueObject keyValueObject = new KeyValueObject();
				keyValueObject.setKey(jsonObject2.getString("name"));
				keyValueObject.setValue(jsonObject2.getString("used"));
				itemListAdapter.addItem(keyValueObject);
			}
			activity.packageList.setAdapter(itemListAdapter);
			activity.packageList.setVisibility(View.VISIBLE);
			// Each row is built with getView and measured unconstrained with measure(0, 0), and
			// the heights are summed.
			int totalHeight = 0;
			for (int i = 0; i < itemListAdapter.getCount(); i++) {
				View temp = itemListAdapter.getView(i, null,activity.packageList);
				temp.measure(0, 0);
				totalHeight += temp.getMeasuredHeight();
				}
			// For example, three rows of 40px with a 2px divider give 120 + 2 * 2 = 124px.
			ViewGroup.LayoutParams params = activity.packageList.getLayoutParams();
			 // 数据高度和 分隔线高度之和
			 params.height = totalHeight + (activity.packageList.getDividerHeight() * (itemListAdapter.getCount() - 1));
			 activity.packageList.setLayoutParams(params);
		
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onError(String errorMsg) {
		// On error only the progress bar is hidden; statusText keeps its current visibility.
		activity.progressBar.setVisibility(View.GONE);
	}
}
