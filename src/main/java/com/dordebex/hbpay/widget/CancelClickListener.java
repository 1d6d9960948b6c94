/*
 * Wraps a cancel-button handler so that the caller's handler runs first and the dialog held by the
 * given TitleDialogBuilder is then dismissed.
 */
package com.dordebex.hbpay.widget;

import android.view.View;

/**
 * 取消按钮点击事件。
 */
final class CancelClickListener implements View.OnClickListener
{
    final TitleDialogBuilder dialog;
    
    /**
     * 事件处理
     */
    private final View.OnClickListener listener;

    /**
     * 构造方法
     */
    CancelClickListener(TitleDialogBuilder dialog, final View.OnClickListener listener) 
    {
    	this.dialog = dialog;
    	this.listener = listener;
    }

    /**
     * 取消按钮事件处理
     */
    @Override
    public final void onClick(View view) 
    {
    	// The caller's handler runs while the dialog is still open; setCancelButton passes it in
    	// unchecked, so it must not be null.
    	listener.onClick(view);
    	dialog.dialog.dismiss();
    }
}
