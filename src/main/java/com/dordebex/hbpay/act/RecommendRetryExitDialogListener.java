/*
 * Listener that RecommendorCallback gives to the first button of its error dialog. Clicking it
 * cancels the dialog and finishes RecommendorActivity, closing the screen.
 */
package com.dordebex.hbpay.act;

import android.content.DialogInterface;

final class RecommendRetryExitDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        dialog.cancel();
        owner.activity.finish();
    }

    RecommendRetryExitDialogListener(RecommendorCallback ownertmp)
    {
        super();
        this.owner = ownertmp;
    }
 final RecommendorCallback owner;

   
}
