/*
 * Static helpers for the app's dialogs and toasts. One loading dialog, one progress dialog and the
 * last alert dialog are kept in static fields so later calls can replace or dismiss them. Confirm
 * and error dialogs are built by Runnables posted through ActivityHolder to the UI thread. Loading
 * and exit dialogs are shown directly with the context or activity passed in.
 */
package com.dordebex.hbpay.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.widget.CustomDialogBuilder;

/**
 * [core]对话框快速功能模块<br/>
 * 
 */
public final class DialogUtil {

	/** 加载提示对话框 */
	private static ProgressDialog progressDialog;
	/** 加载提示对话框 */
	private static ProgressDialog loadingDialog;

	/** 上次弹出提示的时间 */
	private static Long lastToastTime = 0l;
	/** 上次提示的内容 */
	private static String lastToastText = null;

	/**
	 * Package-private so ConfirmDialogTask and ErrorDialogTask can record the dialog they show;
	 * only the latest one is kept.
	 */
	static Dialog alertDialog = null;

	/**
	 * Closes whichever alert, progress and loading dialogs are currently tracked; null fields are
	 * skipped.
	 */
	public static void dismissAll() {
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		dismissProgress();
		dismissLoading();
	}

	/**
	 * 显示一个加载中对话框
	 * 
	 * @param context
	 */
	public static void showLoading(Context context) {
		// Any existing loading dialog is dismissed before the field is overwritten, so at most one
		// is on screen.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setTitle("正在加载，请稍后...");
		loadingDialog.setCancelable(true);
		// Cancelling the dialog, for example with the back key, makes the listener interrupt the
		// threads in ThreadRegistry.
		loadingDialog.setOnCancelListener(new LoadingCancelListener());
		loadingDialog.show();
	}

	/**
	 * 显示一个带指定标题的加载中对话框
	 * 
	 * @param context
	 * @param title
	 */
	public static void showLoadingWithTitle(Context context, String title) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setTitle(title);
		loadingDialog.setCancelable(true);
		// ProgressCancelListener does the same on cancel as LoadingCancelListener: it interrupts
		// the registered threads.
		loadingDialog.setOnCancelListener(new ProgressCancelListener());
		loadingDialog.show();
	}

	/**
	 * 显示提示信息<br/>
	 * 1.5秒内相同信息屏蔽<br/>
	 * 
	 * @param text
	 *            提示信息
	 */
	public static void showToast(String text) {
		Long now = System.currentTimeMillis();
		// The same text within 1500 ms of the previous call is dropped, but the timestamp still
		// moves forward. For example, text shown at 0 ms and repeated at 1000 and 2000 ms is shown
		// once, since each gap is under 1500 ms; a call at 3600 ms shows it again. Different text
		// is always shown.
		if (lastToastText != null && now - lastToastTime < 1500l && lastToastText.equals(text)) {
			lastToastTime = now;
		} else {
			lastToastTime = now;
			lastToastText = text;
			Toast.makeText(ActivityHolder.getActivity(), text, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 操作确认对话框<br/>
	 * 
	 * @param message
	 *            操作信息
	 * @param callback
	 *            确定后执行的操作
	 */
	public static void showConfirm(final String message, final Runnable callback) {
		// The loading dialog is closed on the calling thread before the confirm dialog is queued
		// for the UI thread.
		dismissLoading();
		ActivityHolder.postToUiThread(new ConfirmDialogTask(message, callback));
	}

	/**
	 * 退出的对话框<br/>
	 * 
	 * @param activity
	 *            当前界面
	 * @return 始终返回false
	 */
	public static boolean showExitDialog(final Activity activity) {

		CustomDialogBuilder builder = new CustomDialogBuilder(activity);
		String title = "系统提示";
		String message = "确定离开168充值宝吗？\n";

		builder.setTitle(title).setMessage(message);
		// One listener serves both buttons and tells them apart by the which code.
		DialogInterface.OnClickListener listener = new ExitClickListener(activity);
		builder.setPositiveButton("确定", listener);
		builder.setNegativeButton("取消", listener);
		builder.create().show();

		// Returns false right away, before the user chooses; the choice is handled later in
		// ExitClickListener.
		return false;
	}

	/** 关闭加载提示对话框 */
	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Clearing the field means the next showLoading has no old dialog to dismiss.
			loadingDialog = null;
		}
	}

	/**
	 * 显示错误信息<br/>
	 * 
	 * @param message
	 *            错误提示信息
	 */
	public static void showError(final String message) {

		// Any loading or progress dialog is closed first, so the error dialog does not appear
		// alongside it.
		dismissProgress();
		dismissLoading();

		ActivityHolder.postToUiThread(new ErrorDialogTask(message));

	}

	/** 关闭加载提示对话框 */
	private static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
