/*
 * Handles the reply to a discount page request for DiscountActivity. Both outcomes end by sending
 * message 0 to the activity's handler. On success arg1 carries how many discounts arrived; on
 * error the empty message leaves arg1 at 0.
 */
package com.dordebex.hbpay.act;

import android.os.Message;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.DiscountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.Iterator;
import java.util.List;

/**
 * Puts one more page of discounts above the loaded ones and keeps the list position.
 */
final class DiscountRefreshCallback
  implements ResponseCallback
{
  final DiscountActivity activity;

  DiscountRefreshCallback(DiscountActivity paramDiscountActivity)
  {
    this.activity = paramDiscountActivity;
  }

  public final void onError(ResponseErrorVo paramResponseErrorVo)
  {
    Toast.makeText(this.activity, paramResponseErrorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
    this.activity.handler.sendEmptyMessage(0);
  }

  public final void onSuccess(Object paramObject)
  {
    List<DiscountVo> localList = (List<DiscountVo>)paramObject;
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext()) {
      DiscountVo localDiscountVo = (DiscountVo)localIterator.next();
      this.activity.adapter.prependDiscount(localDiscountVo);
    }

      this.activity.listView.setAdapter(this.activity.adapter);
    // keep the first item of the newly loaded page in view
    if (this.activity.listView.getCount() % this.activity.pageSize == 0)
    {
      this.activity.listView.setSelection(this.activity.pageSize - 1);
    }
    else {
      this.activity.listView.setSelection(-1 + this.activity.listView.getCount() % this.activity.pageSize);
    }

    // The page counter advances only here, after a successful load.
    this.activity.pageIndex++;
    Message localMessage = new Message();

    localMessage.what = 0;
    localMessage.arg1 = localList.size();
    this.activity.handler.sendMessage(localMessage);
  }
}
