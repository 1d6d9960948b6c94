/*
 * Negative button handler for a ThemedDialog built by CustomDialogBuilder; it forwards the click
 * to the builder's negative listener with that dialog.
 */
package com.dordebex.hbpay.widget;

import android.app.Dialog;
import android.view.View;

/**
 * 取消按钮事件。
 */
final class NegativeClickListener implements View.OnClickListener
{
    final CustomDialogBuilder builder;
    
    private final ThemedDialog dialog;

    /**
     * 构造方法
     */
    NegativeClickListener(CustomDialogBuilder builder, ThemedDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * 取消按钮事件处理
     */
    @Override
    public final void onClick(View view)
    {
        // The listener is read from the builder at click time and receives BUTTON_NEGATIVE; the
        // dialog is not dismissed here.
        this.builder.negativeListener.onClick(this.dialog, Dialog.BUTTON_NEGATIVE);
    }
}
