/*
 * Caches the time and content text views of one chat row, so a reused row skips findViewById.
 */
package com.dordebex.hbpay.adapter;

import android.widget.TextView;

final class ChatHolder {
    public TextView timeText;
    public TextView contentText;
}
