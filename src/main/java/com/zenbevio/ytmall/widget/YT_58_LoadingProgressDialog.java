/*
 * Provides a loading dialog that shows a message, a spinning icon and an animated row of dots.
 * createDialog builds the dialog from a style and a layout looked up by name in the app's package
 * and keeps it in a static field. setMessage, runDot and runRefreshAnimal find their views through
 * that static reference, so they act on the dialog created most recently. Each window focus change
 * restarts the rotation and replaces a daemon timer that runs YT_LoadingDotsTask every 500 ms, and
 * onStop cancels that timer.
 */
package com.zenbevio.ytmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

public class YT_58_LoadingProgressDialog extends Dialog {
	/** 加载进度条对象 */
	private static YT_58_LoadingProgressDialog progressDialog = null;
	/** 上下文对象 */
	private Context context = null;
	/** 刷新点的定时器 */
	private Timer timer = null;

	public YT_58_LoadingProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public YT_58_LoadingProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 显示自定义进度条对话框
	 * 
	 * @param context
	 *            上下文对象
	 * @return 进度条对象
	 */
	public static YT_58_LoadingProgressDialog createDialog(Context context) {
		// 获取风格样式
		int dialogStyleId = context.getResources().getIdentifier(
				"ll_loadingProgressDialog", "style",
				context.getPackageName());
		// This overwrites the static reference, so a dialog created earlier is no longer the one
		// whose views the instance methods look up.
		progressDialog = new YT_58_LoadingProgressDialog(context, dialogStyleId);
		// 获取布局
		int layoutId = context.getResources().getIdentifier(
				"yt_58_toast_view", "layout",
				context.getPackageName());
		progressDialog.setContentView(layoutId);
		// 设置黑屏的效果
		LayoutParams lp = progressDialog.getWindow().getAttributes();
		// A dim amount of 0 with FLAG_DIM_BEHIND set makes the dim layer fully transparent, so the
		// content behind the dialog keeps its full brightness.
		lp.dimAmount = 0f;
		progressDialog.getWindow().setAttributes(lp);
		progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// 设置显示位置
		progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return progressDialog;
	}
	
	/**
	 * 运行刷新的点
	 */
	private void runDot() {
		// 获取控件
		TextView loadingmsgDot = (TextView)progressDialog.findViewById(context.getResources().getIdentifier(
				"loadingmsg_dot", "id",
				context.getPackageName()));
		// 定义handler对象
		YT_LoadingDotsHandler handler = new YT_LoadingDotsHandler(this, loadingmsgDot);
		// 定时操作，定时发送
		YT_LoadingDotsTask task = new YT_LoadingDotsTask(this, handler);
        // Daemon timer firing every 500 ms. It is started on every focus change and replaces
        // the previous one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        timer.schedule(task, 0, 500);	       
	}
	/**
	 * 运行动画
	 */
	private void runRefreshAnimal() {
		// 获取控件
		ImageView iv = (ImageView)progressDialog.findViewById(context.getResources().getIdentifier(
				"loading_icon", "id",
				context.getPackageName()));
		// 定义动画对象
		RotateAnimation animation=new RotateAnimation(0f,360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.RESTART);
		// One full 360-degree turn takes 3000 ms, so with the linear interpolator the icon turns
		// at a steady 120 degrees per second.
		animation.setDuration(3*1000);
		animation.setInterpolator(new LinearInterpolator());
		// 开始动画
		iv.startAnimation(animation);
		animation.startNow();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) is swallowed: returning false skips Dialog's
		// own handling of it. Held-key repeats and all other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 设置按返回键动画什么事情都不做
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancelling here stops the daemon timer once the dialog stops, and nulling it means the
		// next runDot starts without cancelling anything.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on both gaining and losing focus, each time replacing the timer and restarting the
		// animation.
		if (progressDialog != null) {
			runDot();
			runRefreshAnimal();
		}
	}

	/**
	 * [简要描述]:设置提示信息 [详细描述]:
	 * 
	 * @param message
	 *            提示信息
	 * @return 进度条对话框
	 */
	public YT_58_LoadingProgressDialog setMessage(String message) {
		TextView tvMsg = (TextView) progressDialog.findViewById(context.getResources().getIdentifier(
				"id_tv_loadingmsg", "id",
				context.getPackageName()));
		// The message view is optional: if the layout has no view with that id, the text is
		// dropped without error.
		if (tvMsg != null) {
			tvMsg.setText(message);
		}
		// Returns the static dialog rather than this, so calls can be chained on the dialog from
		// createDialog.
		return progressDialog;
	}

	/**
	 * [简要描述]:设置提示标题，当前不做处理
	 * 
	 * @param titile
	 *            提示标题
	 * @return 进度条对话框
	 */
	public YT_58_LoadingProgressDialog setTitile(String titile) {

		return progressDialog;
	}
}
