/*
 * Centred loading dialog with a spinner and optional text, built from loading_view under the
 * LoadingDialog style. The message is written only when CommonUtils.decodeUrlTrimmed of it is
 * non-empty, so otherwise the layout's own text stays. dismiss checks whether the dialog is
 * showing before closing it.
 */
package com.dordebex.hbpay.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.util.CommonUtils;

/**
 * 显示加载动画的对话框。
 */
public final class LoadingDialog extends Dialog 
{
    /**
     * 菊花式动画控件。
     */
    private ProgressBar progressBar;

    /**
     * 显示的提示文字。
     */
    private String message;

    /**
     * 显示提示文字的控件。
     */
    private TextView messageView;
    
    /**
     * 菊花式动画控件和文字提示框的父容器。
     */
    private LinearLayout rootLayout;

    /**
     * 构造方法
     */
    public LoadingDialog(Context context, String _message) 
    {
        super(context, R.style.LoadingDialog);
        message = _message;
        setContentView(R.layout.loading_view);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        
        // 获取各个控件
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        messageView = (TextView) findViewById(R.id.loading_message);
        rootLayout = (LinearLayout) findViewById(R.id.loading_layout);
        
        // The decoded and trimmed form is used only for this test; the raw message is what the
        // view shows.
        if (!CommonUtils.decodeUrlTrimmed(message).equals(""))
        {
        	messageView.setText(message);
        }
        
        // 设置透明度
        rootLayout.getBackground().setAlpha(255);
    }

    /**
     * 关闭当前Dialog对象
     */
    @Override
    public void dismiss() 
    {
        // Calls super.dismiss only while showing, so repeated dismiss calls, or calls before show,
        // do nothing.
        if (isShowing()) 
        {
            super.dismiss();
        }
    }
}
