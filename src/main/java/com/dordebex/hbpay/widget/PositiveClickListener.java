/*
 * Positive button handler for a ThemedDialog built by CustomDialogBuilder; it forwards the click
 * to the builder's positive listener with that dialog.
 */
package com.dordebex.hbpay.widget;

import android.app.Dialog;
import android.view.View;

/**
 * 确定按钮点击事件。
 */
final class PositiveClickListener implements View.OnClickListener
{
    final CustomDialogBuilder builder;

    private final ThemedDialog dialog;

    /**
     * 构造方法
     */
    PositiveClickListener(CustomDialogBuilder builder, ThemedDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View view)
    {
        // Reads the builder's current positiveListener and passes BUTTON_POSITIVE; closing the
        // dialog is left to that listener.
        this.builder.positiveListener.onClick(this.dialog, Dialog.BUTTON_POSITIVE);
    }
}
