/*
 * Appends a further page of FAQ entries to FaqActivity's shared faqList. Whatever the outcome, it
 * then refreshes the adapter and tells the list view that loading has finished.
 */
package com.dordebex.hbpay.act;

import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

final class FaqAppendCallback
  implements ResponseCallback
{
  final FaqActivity activity;

  FaqAppendCallback(FaqActivity paramFaqActivity)
  {
    this.activity = paramFaqActivity;
  }

  public final void onError(ResponseErrorVo paramResponseErrorVo)
  {
    System.out.println("error:" + paramResponseErrorVo.getRespInfo());
    Toast.makeText(this.activity, paramResponseErrorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
    // A failed request steps the page counter back by one, the same as an empty reply does below.
    this.activity.pageIndex = -1 + this.activity.pageIndex;
    this.activity.adapter.notifyDataSetChanged();
    this.activity.listView.finishLoading();
  }

  public final void onSuccess(Object paramObject)
  {
    List localList = (List)paramObject;
    // A null or empty list adds nothing and is treated as no new records.
    if ((localList != null) && (localList.size() > 0)) {
     this.activity.faqList.addAll(localList);
    }
    else {
      // nothing new came back, so step the page counter back
      this.activity.pageIndex = -1 + this.activity.pageIndex;
      Toast.makeText(this.activity, "没有新记录", Toast.LENGTH_LONG).show();
    }

   this.activity.adapter.notifyDataSetChanged();
   this.activity.listView.finishLoading();
  }
}
