/*
 * Fills DiscountActivity's discount list from a finished request and keeps its loading view and
 * page counter in step. On success the response object is taken as a list of DiscountVo, loaded
 * into a new DiscountAdapter and shown. On error a toast shows the server's message.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.adapter.DiscountAdapter;
import com.dordebex.hbpay.vo.DiscountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.Iterator;
import java.util.List;

final class DiscountListCallback implements ResponseCallback {
    final DiscountActivity activity;

    DiscountListCallback(DiscountActivity comp) {
        super();
        activity = comp;
    }

    @Override
    public final void onError(ResponseErrorVo response) {
        // The loading view is hidden whether the request succeeds or fails.
        activity.emptyView.setVisibility(View.GONE);
        Toast.makeText(activity, response.getRespInfo(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List)obj;
        activity.emptyView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        // A new adapter is built for every response and cleared before use, then filled in the
        // order the list arrives; every entry must be a DiscountVo or the cast throws.
        activity.adapter = new DiscountAdapter(activity, activity.listView);
        activity.adapter.clear();
        DiscountVo discountVo;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); activity.adapter.addDiscount(discountVo)) {
            discountVo = (DiscountVo)iterator.next();
        }

        activity.listView.setAdapter(activity.adapter);
        // Scrolls to the last row. pageIndex goes up by one only here, so a failed request leaves
        // it unchanged.
        activity.listView.setSelection(-1 + activity.listView.getCount());
        activity.pageIndex = 1 + activity.pageIndex;
    }

}
