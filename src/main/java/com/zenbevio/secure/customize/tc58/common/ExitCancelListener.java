/*
 * Handles the exit dialog's confirm button. It dismisses the dialog, delivers a USER_CANCEL result
 * through BaseActivity.deliverResult and calls ActivityStack.closeAll. It then finishes the
 * activity with the close slide animation.
 */
package com.zenbevio.secure.customize.tc58.common;

import android.app.Dialog;
import android.view.View;

import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;

final class ExitCancelListener implements
        android.view.View.OnClickListener {
    ExitCancelListener(BaseActivity baseActivity, Dialog dialog) {
        activity = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        PayResult result = new PayResult(
                ErrorCode.USER_CANCEL);
        activity.deliverResult(result);
        ActivityStack.closeAll();
        activity.finish();
        // Called after finish, so the close animation applies to this activity leaving. A missing
        // anim resource resolves to 0, which means no animation.
        activity.overridePendingTransition(
                activity.getResources().getIdentifier(
                        "ll_slide_close_enter", "anim",
                        activity.getPackageName()), activity
                        .getResources().getIdentifier(
                                "ll_slide_close_exit", "anim",
                                activity.getPackageName()));
    }

    final BaseActivity activity;
    private final Dialog dialog;
}
