package com.zenbevio.secure.customize.tc58.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Timer;

/**
 * 加载进度框：提示文字后面的点循环变化
 */
public class LLLoadingProgressDialog extends Dialog {
    private Timer timer;

    public LLLoadingProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LLLoadingProgressDialog createDialog(Context context) {
        LLLoadingProgressDialog dialog = new LLLoadingProgressDialog(context, context.getResources()
                .getIdentifier("ll_loadingProgressDialog", "style", context.getPackageName()));
        dialog.setContentView(context.getResources().getIdentifier("ll_toast_view", "layout", context.getPackageName()));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    /** 显示时开始循环刷新提示后面的点，关闭时停止 */
    @Override
    protected void onStart() {
        super.onStart();
        TextView dot = (TextView) findViewById(getContext().getResources().getIdentifier("loadingmsg_dot", "id",
                getContext().getPackageName()));
        timer = new Timer(true);
        timer.schedule(new LoadingTimerTask(this, new LoadingDotsHandler(this, dot)), 0, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
    }

    /**
     * 设置提示信息
     */
    public LLLoadingProgressDialog setMessage(String message) {
        TextView msg = (TextView) findViewById(getContext().getResources().getIdentifier("id_tv_loadingmsg", "id",
                getContext().getPackageName()));
        msg.setText(message);
        return this;
    }
}
