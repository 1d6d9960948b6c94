/*
 * Fills FaqActivity's list after the first FAQ request. On success the list view is shown and the
 * received entries are appended to faqList. A new FaqAdapter over that same list is then
 * installed, with the activity as its listener.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.adapter.FaqAdapter;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

final class FaqListCallback
  implements ResponseCallback
{
  final FaqActivity activity;

  FaqListCallback(FaqActivity paramFaqActivity)
  {
    this.activity = paramFaqActivity;
  }

  public final void onError(ResponseErrorVo paramResponseErrorVo)
  {
    // On error the empty view is hidden, but the list is not made visible.
    this.activity.emptyView.setVisibility(View.GONE);
    Toast.makeText(this.activity, paramResponseErrorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
  }

  public final void onSuccess(Object paramObject)
  {
    List localList = (List)paramObject;
   this.activity.emptyView.setVisibility(View.GONE);
   this.activity.listView.setVisibility(View.VISIBLE);

    // A null list still gets an adapter, built over whatever faqList already held.
    if (null != localList)
     this.activity.faqList.addAll(localList);
   
    this.activity.adapter = new FaqAdapter(this.activity, this.activity.faqList);
    
   this.activity.adapter.setListener(this.activity);
   this.activity.listView.setAdapter(this.activity.adapter);
  }
}
