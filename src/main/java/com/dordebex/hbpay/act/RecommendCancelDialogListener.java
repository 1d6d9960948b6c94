/*
 * Listener that RecommendorCallback gives to the second button of its error dialog. Clicking it
 * only cancels the dialog, so the activity stays open.
 */
package com.dordebex.hbpay.act;

import android.content.DialogInterface;

final class RecommendCancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        dialog.cancel();
    }

    RecommendCancelDialogListener(RecommendorCallback ownerComp)
    {
        super();

        this.owner = ownerComp;
    }
    final RecommendorCallback owner;

}
