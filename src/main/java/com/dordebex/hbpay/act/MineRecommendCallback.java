/*
 * Response callback that first dismisses MineActivity's loading indicator. On success it opens
 * RecommendorActivity, passing the returned text as the "recommendMessage" extra. On error it
 * shows the server's message as a toast.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MineRecommendCallback implements ResponseCallback {
	final MineActivity activity;

	MineRecommendCallback(MineActivity mineActivity) {
		this.activity=mineActivity;
	}
	
	@Override
	public void onError(ResponseErrorVo errorVo) {
		activity.dismissLoading();
		Toast.makeText(activity, errorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object result) {
		// The result must be a String; any other type fails this cast with a ClassCastException.
		String message = (String)result;
		activity.dismissLoading();
		Intent intent = new Intent(activity,RecommendorActivity.class);
		intent.putExtra("recommendMessage", message);
		activity.startActivity(intent);
	}

}
