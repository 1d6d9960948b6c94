/*
 * Wraps a list item click handler so that, after the caller's handler has seen the selected
 * position, the SelectDialogBuilder's dialog is dismissed.
 */
package com.dordebex.hbpay.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 对话框消失事件。
 */
final class DialogDismissItemClickListener implements AdapterView.OnItemClickListener
{
    private final AdapterView.OnItemClickListener listener;

    final SelectDialogBuilder dialog;

    DialogDismissItemClickListener(SelectDialogBuilder dialog, AdapterView.OnItemClickListener listener) 
    {
    	this.dialog = dialog;
    	this.listener = listener;
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
    	// All four arguments are passed on unchanged, and the handler runs while the dialog is
    	// still open.
    	listener.onItemClick(parent, view, position, id);
    	dialog.dialog.dismiss();
    }
}
