/*
 * Applies download events to ApkDownloadController's dialog on the thread that owns this handler.
 * Message 12 closes the dialog and shows an error toast; message 13 turns the byte counts into a
 * percentage and a size label.
 */
package com.dordebex.hbpay.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dordebex.hbpay.R;

final class DownloadHandler extends Handler {
    final ApkDownloadController owner;

    DownloadHandler(ApkDownloadController owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 12:
            this.owner.dialog.dismiss();
            Toast.makeText(this.owner.activity, R.string.down_error, Toast.LENGTH_SHORT).show();
            break;
        case 13:
            // Integer percentage of bytes done: arg1 512 and arg2 2048 give 25, shown as "25%" and
            // "512/2048".
            int i = message.arg1 * 100 / message.arg2;
            this.owner.progressBar.setProgress(i);
            this.owner.progressText.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
            this.owner.sizeText.setText(new StringBuilder(String.valueOf(message.arg1)).append("/").append(message.arg2).toString());
        }
    }
}
