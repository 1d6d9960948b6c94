/*
 * Animates a loading indicator. Each message with what == 1 advances a counter and writes one, two
 * or three dots into the text view in a repeating cycle. Other message codes leave the text alone.
 * The dialog argument is not kept.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

final class LoadingDotsHandler extends Handler {
    private int dotCount = 0;

    private final TextView textView;

    LoadingDotsHandler(LLLoadingProgressDialog dialog, TextView textView) {
        this.textView = textView;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 1:
                // The count before incrementing, modulo 3, picks the frame, so counts 0, 1, 2, 3
                // show ".  ", "..", "...", ".  ". The trailing spaces keep the text three
                // characters wide.
                int i = this.dotCount++ % 3;
                StringBuffer buffer = new StringBuffer();
                if (i == 0)
                    buffer.append(".  ");
                else if (i == 1)
                    buffer.append(".. ");
                else
                    buffer.append("...");
                this.textView.setText(buffer.toString());
        }
        super.handleMessage(msg);
    }
}
