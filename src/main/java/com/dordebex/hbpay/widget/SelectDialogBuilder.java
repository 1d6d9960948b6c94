package com.dordebex.hbpay.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dordebex.hbpay.R;

/**
 * 从底部弹出的选择列表对话框，选中一项后关闭
 */
public final class SelectDialogBuilder {
	private final Context context;
	Dialog dialog;
	private ListView listView;

	public SelectDialogBuilder(Context context) {
		this.context = context;
	}

	public SelectDialogBuilder build() {
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(R.layout.view_actionsheet);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		listView = (ListView) dialog.findViewById(R.id.dialog_list);
		dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		return this;
	}

	public SelectDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
		dialog.setOnCancelListener(listener);
		return this;
	}

	public SelectDialogBuilder setAdapter(ListAdapter adapter, AdapterView.OnItemClickListener listener) {
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DialogDismissItemClickListener(this, listener));
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
