/*
 * Click handler for the default OK button that TitleDialogBuilder.show adds when no confirm or
 * cancel button was set; it only dismisses the dialog.
 */
package com.dordebex.hbpay.widget;

import android.view.View;

/**
 * 'OK'键点击事件。
 */
final class DismissClickListener implements View.OnClickListener 
{
    final TitleDialogBuilder dialog;

    /**
     * 构造方法
     */
    DismissClickListener(TitleDialogBuilder dialog) 
    {
    	this.dialog = dialog;
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View view) 
    {
    	dialog.dialog.dismiss();
    }
}
