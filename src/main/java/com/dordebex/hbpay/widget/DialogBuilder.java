package com.dordebex.hbpay.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 选择对话框的构建器：标题、内容视图和取消按钮
 */
public final class DialogBuilder {
	private final AlertDialog.Builder builder;

	public DialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public void setTitle(String title) {
		builder.setTitle(title);
	}

	/** 只带一个取消按钮，选择由内容视图完成 */
	public void setButtons() {
		builder.setNegativeButton("取消", null);
	}

	/** 可用返回键关闭 */
	public void setDefaults() {
		builder.setCancelable(true);
	}

	public void setView(View view) {
		builder.setView(view);
	}

	public Dialog create() {
		return builder.create();
	}
}
