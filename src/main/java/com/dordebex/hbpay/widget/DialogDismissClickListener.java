/*
 * Wraps a click handler for a SelectDialogBuilder's dialog: the caller's handler runs first, and
 * then that dialog is dismissed.
 */
package com.dordebex.hbpay.widget;

import android.view.View;

/**
 * 点击后关闭对话框的事件。
 */
final class DialogDismissClickListener implements View.OnClickListener
{
    private final View.OnClickListener listener;

    final SelectDialogBuilder dialog;

    DialogDismissClickListener(SelectDialogBuilder dialog, View.OnClickListener listener) 
    {
    	this.dialog = dialog;
    	this.listener = listener;
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View view) 
    {
    	// The handler is called before dismiss; a null handler throws before the dialog closes.
    	listener.onClick(view);
    	dialog.dialog.dismiss();
    }
}
