/*
 * Dismisses the upgrade dialog built by MineVersionCallback when its decline button is pressed, by
 * calling cancel on the dialog that was clicked.
 */
package com.dordebex.hbpay.fragment;

import android.content.DialogInterface;

final class VersionUpdateCancelListener
        implements android.content.DialogInterface.OnClickListener
{

    VersionUpdateCancelListener(MineVersionCallback mineversioncallback)
    {
        super();
        callback = mineversioncallback;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }

    final MineVersionCallback callback;
}
