package com.zenbevio.ytmall.widget;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * 定时通知刷新加载提示后面的点
 */
class YT_LoadingDotsTask extends TimerTask
{
    private final Handler handler;

    YT_LoadingDotsTask(YT_58_LoadingProgressDialog dialog, Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
