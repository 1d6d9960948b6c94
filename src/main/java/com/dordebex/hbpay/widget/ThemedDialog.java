/*
 * Dialog that uses the dialog_fullscreen style; CustomDialogBuilder creates it and supplies the
 * content.
 */
package com.dordebex.hbpay.widget;

import android.app.Dialog;
import android.content.Context;

import com.dordebex.hbpay.R;

/**
 * 自定义Dialog。
 */
public final class ThemedDialog extends Dialog
{
    public ThemedDialog(Context context)
    {
        super(context, R.style.dialog_fullscreen);
    }
}
