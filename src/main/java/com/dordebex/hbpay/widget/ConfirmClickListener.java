/*
 * Wraps a confirm-button handler so that the caller's handler runs first and the
 * TitleDialogBuilder's dialog is then dismissed.
 */
package com.dordebex.hbpay.widget;

import android.view.View;

/**
 * 确定按钮点击事件。
 */
final class ConfirmClickListener implements View.OnClickListener
{
    final TitleDialogBuilder dialog;

    private final View.OnClickListener listener;

    /**
     * 构造方法
     */
    ConfirmClickListener(TitleDialogBuilder dialog, final View.OnClickListener listener) 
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
    	// The handler runs before dismiss; setConfirmButton does not check it, so a null handler
    	// throws here.
    	listener.onClick(view);
    	dialog.dialog.dismiss();
    }
}
