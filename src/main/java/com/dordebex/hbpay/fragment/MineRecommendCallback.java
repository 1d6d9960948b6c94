/*
 * Completes a recommend request for a MineFragment, and both outcomes hide the activity's loading
 * indicator. On success the returned string goes to RecommendorActivity as the recommendMessage
 * extra, and on error the server message is toasted.
 */
package com.dordebex.hbpay.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.dordebex.hbpay.act.RecommendorActivity;
import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MineRecommendCallback
    implements ResultCallback
{

    MineRecommendCallback(MineFragment minefragment)
    {
        super();
        fragment = minefragment;
    }

    @Override
    public final void onError(ResponseErrorVo responseerrorvo)
    {
        fragment.activity.hideLoading();
        Toast.makeText(fragment.context, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // The result must be a String, since any other type throws ClassCastException here.
        String s = (String)obj;
        fragment.activity.hideLoading();
        Intent intent = new Intent(fragment.context, RecommendorActivity.class);
        intent.putExtra("recommendMessage", s);
        fragment.startActivity(intent);
    }

    final MineFragment fragment;
}
