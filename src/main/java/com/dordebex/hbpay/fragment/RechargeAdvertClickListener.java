/*
 * Opens the advert tapped in a RechargeFragment gallery. The position is wrapped onto the adverts
 * list, and an advert without a URL is ignored. Otherwise auto-scroll is switched off and the URL
 * is passed through CommonUtils.buildPayUrl. The built URL opens in the system viewer when
 * loadMethod is BROWSER in any letter case, and in WebViewActivity with the advert title
 * otherwise.
 */
package com.dordebex.hbpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordebex.hbpay.act.WebViewActivity;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.AdvertVo;

final class RechargeAdvertClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    RechargeAdvertClickListener(RechargeFragment rechargefragment)
    {
        super();
        fragment = rechargefragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // With 3 adverts, position 7 gives 7 % 3 = 1, the second advert, and an empty list throws
        // ArithmeticException here.
        AdvertVo advertvo = (AdvertVo)fragment.adverts.get(i % fragment.adverts.size());
        if(!TextUtils.isEmpty(advertvo.getUrl()))
        {
            fragment.gallery.setAutoScroll(false);
            // A missing or empty loadMethod takes the WebViewActivity path, the same as any
            // unrecognised value.
            if(TextUtils.isEmpty(advertvo.getLoadMethod()))
            {
                Intent intent1 = new Intent(fragment.context, WebViewActivity.class);
                intent1.putExtra("WEB_PAGE_TITLE", advertvo.getTitle());
                intent1.putExtra("INTENT_EXTRA_URL", CommonUtils.buildPayUrl((Context)fragment.context, advertvo.getUrl()));
                fragment.startActivity(intent1);
                return;
            }
            if(advertvo.getLoadMethod().equalsIgnoreCase("BROWSER"))
            {
                Uri uri = Uri.parse(CommonUtils.buildPayUrl((Context)fragment.context, advertvo.getUrl()));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                fragment.startActivity(intent);
                return;
            }
            final Intent intent2 = new Intent(fragment.context, WebViewActivity.class);
            intent2.putExtra("WEB_PAGE_TITLE", advertvo.getTitle());
            intent2.putExtra("INTENT_EXTRA_URL", CommonUtils.buildPayUrl((Context)fragment.context, advertvo.getUrl()));
            fragment.startActivity(intent2);
        }
    }

    final RechargeFragment fragment;
}
