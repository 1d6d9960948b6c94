/*
 * Listener for the single button of RecommendorCallback's success dialog. Clicking it cancels the
 * dialog and then finishes the owner's RecommendorActivity.
 */
package com.dordebex.hbpay.act;

import android.content.DialogInterface;

final class RecommendExitDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        dialog.cancel();
        owner.activity.finish();
    }

    RecommendExitDialogListener(RecommendorCallback ownertmp)
    {
        super();
        this.owner = ownertmp;
    }
   final RecommendorCallback owner;
}
