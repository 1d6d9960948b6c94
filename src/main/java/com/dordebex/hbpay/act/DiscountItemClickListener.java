/*
 * Opens the discount behind a tapped list row. The row's DiscountVo is taken from the activity's
 * adapter and its URL is passed through CommonUtils.buildPayUrl. The page then opens either in the
 * system browser or in WebViewActivity, with the discount topic as the page title.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.DiscountVo;

final class DiscountItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DiscountActivity activity;

  DiscountItemClickListener(DiscountActivity paramDiscountActivity)
  {
    this.activity = paramDiscountActivity;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The list position is shifted down by one before the lookup, so a tap at position 3 reads
    // adapter item 2.
    DiscountVo localDiscountVo = (DiscountVo)this.activity.adapter.getItem(paramInt - 1);

    // A row with no item or with an empty URL does nothing.
    if ((localDiscountVo != null) && (!TextUtils.isEmpty(localDiscountVo.getUrl())))
    {
      if (TextUtils.isEmpty(localDiscountVo.getOpen()))
      {
        Intent localIntent1 = new Intent(this.activity, WebViewActivity.class);
        localIntent1.putExtra("WEB_PAGE_TITLE", localDiscountVo.getActTopic());
        localIntent1.putExtra("INTENT_EXTRA_URL", CommonUtils.buildPayUrl(this.activity, localDiscountVo.getUrl()));
        this.activity.startActivity(localIntent1);
      }else{
    	  String str = localDiscountVo.getOpen();

          // Only an open mode of BROWSER, in any letter case, leaves the app; any other non-empty
          // value opens the in-app web view, the same as an empty mode.
          if (str.equalsIgnoreCase("BROWSER"))
          {
            Intent localIntent3 = new Intent("android.intent.action.VIEW", Uri.parse(CommonUtils.buildPayUrl(this.activity, localDiscountVo.getUrl())));
            this.activity.startActivity(localIntent3);
          }else{
	            Intent localIntent2 = new Intent(this.activity, WebViewActivity.class);
	            localIntent2.putExtra("WEB_PAGE_TITLE", localDiscountVo.getActTopic());
	            localIntent2.putExtra("INTENT_EXTRA_URL", CommonUtils.buildPayUrl(this.activity, localDiscountVo.getUrl()));
	            this.activity.startActivity(localIntent2);
          }
      }

      
    }
  }
}
