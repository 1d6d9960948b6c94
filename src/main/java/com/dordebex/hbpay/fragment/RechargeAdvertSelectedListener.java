/*
 * Keeps a RechargeFragment's page dots in step with its advert gallery. On each selection the dot
 * at the old dotIndex gets one drawable and the dot for the new wrapped index gets another.
 * dotIndex is then updated, and dots are found by a view id equal to their index.
 */
package com.dordebex.hbpay.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

final class RechargeAdvertSelectedListener
        implements android.widget.AdapterView.OnItemSelectedListener
{

    RechargeAdvertSelectedListener(RechargeFragment rechargefragment)
    {
        super();
        fragment = rechargefragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // With 4 adverts, position 9 maps to dot 1.
        int j = i % fragment.adverts.size();
        ImageView imageview = (ImageView)fragment.dotsLayout.findViewById(fragment.dotIndex);
        android.graphics.drawable.Drawable drawable = fragment.context.getResources().getDrawable(0x7f0200a5);
        imageview.setImageDrawable(drawable);
        ImageView imageview1 = (ImageView)fragment.dotsLayout.findViewById(j);
        android.graphics.drawable.Drawable drawable1 = fragment.context.getResources().getDrawable(0x7f0200a4);
        imageview1.setImageDrawable(drawable1);
        fragment.dotIndex = j;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    final RechargeFragment fragment;
}
