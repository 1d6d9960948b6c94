/*
 * Handles one page of RecordActivity's record list. A success reply appends its "listRecord" rows
 * to activity.records as OrderInfo items and scrolls to the first new row. It then shows or hides
 * the load-more button by comparing currentPage with the count read from "pageSize". A failure
 * reply, or a count of zero, clears the records and shows the empty view. A transport error shows
 * the message and steps the page counter back.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.OrderInfo;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.List;
import java.util.Map;

final class RecordListCallback implements TextCallback {
    final RecordActivity activity;

    RecordListCallback(RecordActivity comp) {
        super();
        activity = comp;
    }

    @Override
    public final void onSuccess(String response) {
        JSONResponse jsonresponse = JsonResponseParser.parseJson(response);
        if(jsonresponse == null || jsonresponse.isLogin())
            activity.goLogin();
        else{
            DialogUtil.dismissLoading();
            if(jsonresponse.isSuccess()){
                activity.emptyView.setVisibility(View.GONE);
                // The value under "pageSize" serves as the total page count: zero means no
                // records, and paging ends once currentPage equals it.
                activity.pageCount = jsonresponse.getInt("pageSize");
                if(activity.pageCount!=0){
                    List list = jsonresponse.getList("listRecord");
                    for(int i=0;i<list.size();i++){
                        OrderInfo orderinfo = null;
                        Map map = ((Map)list.get(i));
                        if (map != null) {
                            orderinfo = new OrderInfo();
                            // Keys and setters do not share names; for example, businessType fills
                            // the order id and rechargeTime fills the phone. parvalue and
                            // orderAmount must arrive as Double values.
                            orderinfo.setOrderId((String) map.get("businessType"));
                            orderinfo.setProductName((String) map.get("rechargeType"));
                            orderinfo.setNote((String) map.get("vipType"));
                            orderinfo.setPhone((String) map.get("rechargeTime"));
                            orderinfo.setAccount((String) map.get("rechargeNumber"));
                            orderinfo.setRemark((String) map.get("rechargeResult"));
                            orderinfo.setUnitPrice(((Double) map.get("parvalue")).doubleValue());
                            orderinfo.setAmount(((Double) map.get("orderAmount")).doubleValue());
                        }
                        activity.records.add(orderinfo);
                    }
                    activity.recordAdapter.notifyDataSetChanged();
                    // Assumes 15 rows a page: on page 3 this selects row 30, the first row of the
                    // page just added.
                    activity.recordList.setSelection((activity.currentPage-1)*15);
                    if(activity.currentPage != activity.pageCount){
                        activity.loadMoreButton.setVisibility(View.VISIBLE);
                        activity.loadMoreButton.setText("加载更多");
                        activity.loadMoreButton.setEnabled(true);
                    }else if(activity.loadMoreButton!=null){
                        activity.loadMoreButton.setText("加载完毕");
                        activity.loadMoreButton.setEnabled(false);
                        activity.loadMoreButton.setVisibility(View.GONE);
                    }
                }
            }
            if(!jsonresponse.isSuccess() || activity.pageCount==0){
                activity.records.clear();
                activity.recordList.setAdapter(activity.recordAdapter);
                activity.recordAdapter.notifyDataSetChanged();
                activity.emptyView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onError(String errMsg) {
        DialogUtil.showError(errMsg);
        // The first page is never stepped back. On later pages currentPage is decremented and the
        // button is re-enabled for another try.
        if(activity.currentPage > 1 && activity.loadMoreButton != null){
            activity.currentPage--;
            activity.loadMoreButton.setText("加载更多");
            activity.loadMoreButton.setEnabled(true);
        }
    }

}
