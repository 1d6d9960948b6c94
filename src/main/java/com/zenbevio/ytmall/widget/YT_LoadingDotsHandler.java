/*
 * Updates a text view with a cycling dot pattern for each message whose what equals 1; every
 * message, whatever its what, is then passed on to Handler.handleMessage.
 */
package com.zenbevio.ytmall.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class YT_LoadingDotsHandler extends Handler
{
    /** 计数变量 */
    private int             count          = 0;

    private final TextView  loadingmsgDot;
    final YT_58_LoadingProgressDialog dialog;

    YT_LoadingDotsHandler(YT_58_LoadingProgressDialog dialog, TextView text)
    {
        super();
        this.dialog = dialog;
        loadingmsgDot = text;
    }

    /**
     * 获取点
     */
    private String getDot(int i)
    {
        // count 0, 1, 2, 3 gives ".  ", ".. ", "...", ".  ", and each string is padded to three
        // characters so the text width stays fixed. A negative count after overflow gives a
        // negative remainder and falls to the three-dot branch.
        int d = i % 3;
        StringBuffer sbDot = new StringBuffer();
        if (d == 0)
        {
            sbDot.append(".  ");
        }
        else if (d == 1)
        {
            sbDot.append(".. ");
        }
        else
        {
            sbDot.append("...");
        }
        return sbDot.toString();
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // 进行对应的按新操作
                loadingmsgDot.setText(getDot(count++));
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
