/*
 * Drives an app update from a dialog button. onClick turns the dialog into a progress view and
 * starts a DownloadTask on ThreadPoolManager, which writes the APK into the cache directory and
 * reports back through the DownloadListener callbacks. Progress and failure are posted as messages
 * 13 and 12 to a DownloadHandler, which updates the views on the handler's thread. On completion
 * the installer is opened and the activity finishes. onClick must come before any callback,
 * because it sets apkFile and the views that the handler uses.
 */
package com.dordebex.hbpay.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordebex.hbpay.CustomAlertDialog;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.imageloader.DownloadListener;
import com.dordebex.hbpay.imageloader.DownloadTask;
import com.dordebex.hbpay.util.ThreadPoolManager;

import java.io.File;

public final class ApkDownloadController
        implements DialogInterface.OnClickListener, DownloadListener {
    Activity activity;
    CustomAlertDialog dialog;
    TextView progressText;
    ProgressBar progressBar;
    TextView sizeText;
    private DownloadTask downloadTask;
    private File apkFile;
    /**
     * Running total of the bytes received. Each progress callback adds its count, so counts of
     * 1024 and then 2048 give 3072.
     */
    private int downloadedBytes = 0;
    private boolean active = true;
    /**
     * A plain Handler binds to the looper of the thread that creates it, so this controller must
     * be built on the UI thread.
     */
    private Handler handler = new DownloadHandler(this);

    public ApkDownloadController(Activity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDownloadFinished(int status) {
        this.dialog.dismiss();
        // status 5 means the download completed: start the installer
        if (status == 5) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(this.apkFile), "application/vnd.android.package-archive");
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        else {
            // Any status other than 5 is sent to the handler, which dismisses the dialog and shows
            // the download error toast.
            Message.obtain(this.handler, 12).sendToTarget();
        }
    }

    @Override
    public final void onDownloadProgress(int total, int count) {
        this.downloadedBytes += count;
        Message message = new Message();
        message.what = 13;
        // The running total and the size are sent as message arguments, leaving the percentage to
        // be computed in the handler.
        message.arg1 = this.downloadedBytes;
        message.arg2 = total;
        this.handler.sendMessage(message);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.setTitle("\u4e0b\u8f7d\u4e2d...");
        this.dialog.setCustomView();
        // Removes both buttons so that the download cannot be started twice from the same dialog.
        this.dialog.setPositiveButton(null, null);
        this.dialog.setNegativeButton(null, null);
        this.progressBar = ((ProgressBar) this.dialog.findViewById(R.id.pb_dl));
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        this.progressText = ((TextView) this.dialog.findViewById(R.id.ctxt_dl));
        this.sizeText = ((TextView) this.dialog.findViewById(R.id.stxt_dl));
        this.sizeText.setText("");

        // Together with the removed buttons, this leaves no way to close the dialog until
        // onDownloadFinished dismisses it.
        this.dialog.setCancelable(false);

        this.apkFile = new File(ECApplication.getCachePath(), "hbpay.apk");
        // The download URL is the dl_url string resource followed by the url_DownApk string
        // resource.
        this.downloadTask = new DownloadTask(this.activity.getString(R.string.dl_url).concat(this.activity.getString(R.string.url_DownApk)), this.apkFile.getAbsolutePath());
        this.downloadTask.setListener(this);
        ThreadPoolManager.getInstance().execute(this.downloadTask);
    }

}
