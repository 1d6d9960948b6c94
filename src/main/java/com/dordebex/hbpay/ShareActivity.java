/*
 * Drives sharing through two dialogs anchored at the bottom: a picker grid of four platforms, and
 * an edit dialog with title, editable content, character count and send button. The top bar's
 * right button shows the picker. ShareItemClickListener then switches to the edit dialog and
 * installs the matching send listener, while ContentWatcher keeps the count current. ShareSDK
 * results come back through the PlatformActionListener methods, which repackage them as messages
 * for handleMessage, where only failures produce a toast. The package-private fields are read and
 * changed by those helper classes.
 */
package com.dordebex.hbpay;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.UIHandler;

import com.dordebex.hbpay.adapter.ShareListAdapter;
import com.dordebex.hbpay.model.ShareObject;
import com.dordebex.hbpay.vo.ShareConfigVo;
import com.dordebex.hbpay.widget.GridViewNoScroll;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

	Dialog pickerDialog;

	Dialog shareDialog;

	private Button cancelButton;

	private GridViewNoScroll shareGrid;

	private ImageButton backButton;

	/**
	 * Enabled by ShareItemClickListener and ContentWatcher; its click listener is replaced on
	 * every grid pick.
	 */
	ImageButton sendButton;

	EditText contentEdit;

	TextView countView;

	TextView titleView;

	private ArrayList<ShareObject> shareObjects;
	
	/**
	 * Read once in onCreate; it supplies the title, the default content reloaded on each pick, and
	 * the URLs the send listeners use.
	 */
	ShareConfigVo shareConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both dialogs are created and wired here but stay hidden until the right top-bar button
		// or a grid pick shows them.
		pickerDialog = new Dialog(this, R.style.MyAlertDialogTheme);
		pickerDialog.setContentView(R.layout.share_picker);
		shareDialog = new Dialog(this, R.style.MyAlertDialogTheme);
		shareDialog.getWindow().setContentView(R.layout.share_dialog);

		cancelButton = (Button) pickerDialog.findViewById(R.id.btn_cancel);
		shareGrid = (GridViewNoScroll) pickerDialog
				.findViewById(R.id.share_grid);

		backButton = (ImageButton) shareDialog.findViewById(R.id.btn_back);
		sendButton = (ImageButton) shareDialog.findViewById(R.id.btn_share);
		titleView = (TextView) shareDialog.findViewById(R.id.tv_title);
		contentEdit = (EditText) shareDialog.findViewById(R.id.edt_content);
		countView = (TextView) shareDialog.findViewById(R.id.tv_count);

		// An alpha of 150 out of 255 leaves the cancel button background about 59% opaque.
		cancelButton.getBackground().setAlpha(150);

		cancelButton.setOnClickListener(new HidePickerListener(this));
		backButton.setOnClickListener(new HideShareListener(this));

		contentEdit.addTextChangedListener(new ContentWatcher(this));
		shareGrid.setOnItemClickListener(new ShareItemClickListener(this));

		// List order fixes the positions that ShareItemClickListener switches on: 0 Wechat, 1
		// WechatMoments, 2 QQ, 3 QZone. Adding or reordering items means changing that switch as
		// well.
		shareObjects = new ArrayList<ShareObject>();
		ShareObject shareOBJ = new ShareObject();
		shareOBJ.setRsId(R.drawable.web_share_wechat_selector);
		shareOBJ.setName("微信好友");
		shareObjects.add(shareOBJ);

		shareOBJ = new ShareObject();
		shareOBJ.setRsId(R.drawable.web_share_moments_selector);
		shareOBJ.setName("微信朋友圈");
		shareObjects.add(shareOBJ);

		shareOBJ = new ShareObject();
		shareOBJ.setRsId(R.drawable.web_share_qq_selector);
		shareOBJ.setName("QQ好友");
		shareObjects.add(shareOBJ);

		shareOBJ = new ShareObject();
		shareOBJ.setRsId(R.drawable.web_share_qzone_selector);
		shareOBJ.setName("QQ空间");
		shareObjects.add(shareOBJ);

		shareGrid.setAdapter(new ShareListAdapter(this, shareObjects));

		// Dialog宽度铺满，显示在底部
		Window w = pickerDialog.getWindow();
		w.setGravity(Gravity.BOTTOM);
		w.setWindowAnimations(R.style.share_dialog_animation);
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Applies the edited attributes so the picker spans the full width at the bottom, with its
		// height fitting the content.
		pickerDialog.onWindowAttributesChanged(lp);
		pickerDialog.setCanceledOnTouchOutside(true);
		pickerDialog.hide();

		// Dialog宽度铺满，显示在底部
		Window w1 = shareDialog.getWindow();
		w1.setGravity(Gravity.BOTTOM);
		lp = w1.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		shareDialog.onWindowAttributesChanged(lp);
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.hide();

		// The title view is filled only here; the send listeners later read this title text back.
		shareConfig = AppContext.getInstance().getShareInfo();
		titleView.setText(shareConfig.getTitle());

	}

	/** 标题栏右边的分享按钮是否显示 */
	public void setShareButtonVisible(boolean visible) {
		setTitleRightVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Enabling only toggles the visibility of the top-bar share button.
	 */
	public void setShareEnabled(boolean enabled) { setShareButtonVisible(enabled); }

	/**
	 * ActivityClickListener calls this for the top bar's right button; it opens the platform
	 * picker.
	 */
	@Override
	protected void onTopBarRightClick(View v) {
		pickerDialog.show();

	}

	/**
	 * Dismisses both dialogs before the base teardown so their windows close with the activity.
	 * The nulls make any later pass skip them.
	 */
	@Override
	protected void onDestroy() {

		if (pickerDialog != null) {
			pickerDialog.dismiss();
			pickerDialog = null;
		}

		if (shareDialog != null) {
			shareDialog.dismiss();
			shareDialog = null;
		}

		super.onDestroy();
	}

	/**
	 * Turns the action code carried in arg2 into a name; any other code, such as 3 or 4, gives
	 * UNKNOWN.
	 */
	private static String actionToString(int action) {
		switch (action) {
		case 1:
			return "ACTION_AUTHORIZING";
		case 2:
			return "ACTION_GETTING_FRIEND_LIST";
		case 5:
			return "ACTION_SENDING_DIRECT_MESSAGE";
		case 6:
			return "ACTION_FOLLOWING_USER";
		case 7:
			return "ACTION_TIMELINE";
		case 8:
			return "ACTION_USER_INFOR";
		case 9:
			return "ACTION_SHARE";
		default:
			return "UNKNOWN";
		}
	}

	/**
	 * arg1 is the outcome set by the callbacks below: 1 complete, 2 error, 3 cancel. Success and
	 * cancel end with an empty text, so they show no toast. Errors map the exception's simple
	 * class name to a user message, with anything unrecognised shown as an unknown error.
	 */
	public boolean handleMessage(Message msg) {
		String text = actionToString(msg.arg2);
		switch (msg.arg1) {
		case 1: {// 成功
			Platform plat = (Platform) msg.obj;
			text = plat.getName() + " completed at " + text;
			text = "";
		}
			break;
		case 2: {// 失败
			if ("WechatClientNotExistException"
					.equals(msg.obj.getClass().getSimpleName())) {
				text = "请安装微信客户端！";
			} else if ("WechatTimelineNotSupportedException".equals(msg.obj
					.getClass().getSimpleName())) {
				text = "您所装的微信版本过低，请升级！";
			} else {
				text = "未知错误";
			}
		}
			break;
		case 3: {// 取消
			Platform plat = (Platform) msg.obj;
			text = plat.getName() + " canceled at " + text;
			text = "";
		}
			break;
		}

		// A message whose arg1 matches no case keeps the action name, such as UNKNOWN, so it is
		// still toasted.
		if (!text.equalsIgnoreCase("")) {
			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
		return false;
	}

	/**
	 * Each callback packs the outcome code, the action and either the platform or the throwable
	 * into a message, then hands it to UIHandler with this activity as the Handler.Callback.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Only this path stores the throwable instead of the platform, because handleMessage inspects
	 * its class name.
	 */
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

}
