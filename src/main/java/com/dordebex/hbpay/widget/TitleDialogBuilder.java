/*
 * Builds a simple alert from the alertdialog layout with an optional title, message, confirm
 * button and cancel button. build() must run first, because it inflates the views, hides every
 * part and creates the Dialog that all setters use. Setters fill in text, attach handlers and
 * record which parts were given. show() then uses those flags to choose visibility and button
 * backgrounds, adds a default title or a dismiss-only OK button when nothing was set, and displays
 * the dialog.
 */
package com.dordebex.hbpay.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;

/**
 * 自定义对话框，标题和对话框内容。
 */
public final class TitleDialogBuilder
{
    private Context context;

    /**
     * 对话框
     */
    Dialog dialog;

    private Display display;

    private LinearLayout layout;

    private TextView titleView;

    private TextView messageView;

    private Button confirmButton;

    private Button cancelButton;

    private ImageView divider;

    /**
     * Set by the setters and read by show to decide which parts appear; an empty string still
     * counts as set.
     */
    private boolean hasTitle = false;

    private boolean hasMessage = false;

    private boolean hasConfirm = false;

    private boolean hasCancel = false;

    /**
     * 构造方法
     */
    public TitleDialogBuilder(Context context)
    {
        this.context = context;

        // 获取屏幕显示对象。
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is read once here; build sizes the dialog from its width.
        display = wm.getDefaultDisplay();
    }

    /**
     * 构造对话框
     */
    public final TitleDialogBuilder build()
    {
        // 获取自定义Dialog布局。
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog, null);
        layout = (LinearLayout) view.findViewById(R.id.lLayoutDialog);
        titleView = (TextView) view.findViewById(R.id.txtvTitleButton);
        // Every part starts hidden, and show turns on only the parts the flags call for.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txtvMessageButton);
        messageView.setVisibility(View.GONE);
        cancelButton = (Button) view.findViewById(R.id.btn_viewcancel);
        cancelButton.setVisibility(View.GONE);
        confirmButton = (Button) view.findViewById(R.id.btn_viewconfirm);
        confirmButton.setVisibility(View.GONE);
        divider = (ImageView) view.findViewById(R.id.txtTempButton);
        divider.setVisibility(View.GONE);

        // 定义Dialog布局和参数。
        dialog = new Dialog(context, R.style.JMTheme_AlertDialog);
        // The layout width set next is 85% of the display width, for example 918 pixels on a
        // 1080-pixel display; the height follows the content.
        dialog.setContentView(view);

        // 调整Dialog框大小
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * 标题内容
     */
    public TitleDialogBuilder setTitle(String title)
    {
        hasTitle = true;
        // An empty title is replaced by a placeholder label; any other value, null included, is
        // passed to setText unchanged.
        if ("".equals(title))
        {
            titleView.setText("标题");
        }
        else
        {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * 确定按钮
     */
    public TitleDialogBuilder setConfirmButton(String confimText, final View.OnClickListener click)
    {
    	hasConfirm = true;
        if ("".equals(confimText))
        {
        	confirmButton.setText("确定");
        }
        else
        {
        	confirmButton.setText(confimText);
        }
        // The wrapper calls click and then dismisses, so click must not be null.
        confirmButton.setOnClickListener(new ConfirmClickListener(this, click));
        return this;
    }

    /**
     * 设置对话框不可取消
     */
    public TitleDialogBuilder disableCancel()
    {
        // Requires build() first, because the dialog is created there.
        dialog.setCancelable(false);
        return this;
    }

    /**
     * 对话框内容
     */
    public TitleDialogBuilder setMessage(String message)
    {
    	hasMessage = true;
        if ("".equals(message))
        {
            messageView.setText("内容");
        }
        else
        {
            messageView.setText(message);
        }
        return this;
    }

    /**
     * 取消按钮
     */
    public TitleDialogBuilder setCancelButton(String cancelText, final View.OnClickListener click)
    {
    	hasCancel = true;
        if ("".equals(cancelText))
        {
            cancelButton.setText("取消");
        }
        else
        {
        	cancelButton.setText(cancelText);
        }
        cancelButton.setOnClickListener(new CancelClickListener(this, click));
        return this;
    }

    /**
     * 显示对话框
     */
    public final void show() 
    {
    	// With neither a title nor a message, a default title is shown so the dialog has some
    	// text.
    	if (!hasTitle && !hasMessage) 
        {
    		titleView.setText("提示");
    		titleView.setVisibility(View.VISIBLE);
    	}
    	if (hasTitle)
        {
    		titleView.setVisibility(View.VISIBLE);
        }
    	if (hasMessage)
        {
    		messageView.setVisibility(View.VISIBLE);
        }
    	// With no buttons set, confirm becomes a single OK button whose handler only dismisses.
    	if (!hasConfirm && !hasCancel) 
        {
    		confirmButton.setText("确定");
    		confirmButton.setVisibility(View.VISIBLE);
    		confirmButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
    		confirmButton.setOnClickListener(new DismissClickListener(this));
    	}
    	// With both buttons, each gets a left or right background and the divider between them is
    	// shown; a single button uses the single background.
    	if (hasConfirm && hasCancel)
        {
    		confirmButton.setVisibility(View.VISIBLE);
    		confirmButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
    		cancelButton.setVisibility(View.VISIBLE);
    		cancelButton.setBackgroundResource(R.drawable.alertdialog_left_selector);

    		divider.setVisibility(View.VISIBLE);
    	}
    	if (hasConfirm && !hasCancel)
        {
    		confirmButton.setVisibility(View.VISIBLE);
    		confirmButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
    	}
    	if (!hasConfirm && hasCancel)
        {
    		cancelButton.setVisibility(View.VISIBLE);
    		cancelButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
    	}
        dialog.show();
    }
}
