package com.dordebex.hbpay;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.model.MessageObject;
import com.dordebex.hbpay.receiver.SMSReceiver;
import com.dordebex.hbpay.receiver.SmsCallback;
import com.dordebex.hbpay.util.ThreadPoolManager;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 所有界面的基类：标题栏、底部菜单、加载框、提示、异步请求、短信监听和界面栈
 */
public class BaseActivity extends Activity implements SmsCallback {

	/** 加入界面栈的界面，流程结束时一起关闭 */
	private static final List<Activity> activities = new ArrayList<Activity>();

	/** 应用对象：用户会话、启动配置、积分和账户信息都保存在这里 */
	public ECApplication application;
	public ECApplication userSession;
	public ECApplication userInfo;
	public ECApplication initData;
	public ECApplication configStore;
	public ECApplication scoreStore;
	public ECApplication accountInfo;
	public ECApplication UserSession;

	public Context context;

	/** 正在执行的请求 */
	List<RequestTask> runningTasks = new Vector<RequestTask>();

	private ThreadPoolManager threadPoolManager = ThreadPoolManager.getInstance();

	public LoadingDialog loadingDialog;

	/** 界面数据已加载（回到前台时不再重复请求） */
	public boolean requestSent = false;
	public boolean dataLoaded = false;

	private View titleBar;
	private Button leftButton;
	private TextView titleText;
	private ImageButton rightButton;
	private View bottomBar;
	private boolean titleBarEnabled = false;
	private boolean bottomBarEnabled = false;

	private SMSReceiver smsReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (ECApplication) getApplication();
		userSession = application;
		userInfo = application;
		initData = application;
		configStore = application;
		scoreStore = application;
		accountInfo = application;
		UserSession = application;
		context = this;
	}

	/**
	 * 界面布局放在标题栏和底部菜单之间，两者默认隐藏
	 */
	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout frame = new LinearLayout(this);
		frame.setOrientation(LinearLayout.VERTICAL);
		titleBar = inflater.inflate(R.layout.title_bar, frame, false);
		frame.addView(titleBar);
		frame.addView(inflater.inflate(layoutResID, frame, false), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		bottomBar = inflater.inflate(R.layout.bottom_bar, frame, false);
		frame.addView(bottomBar);
		super.setContentView(frame);

		ActivityClickListener listener = new ActivityClickListener(this);
		leftButton = (Button) titleBar.findViewById(R.id.topbar_btn_leftbtn);
		titleText = (TextView) titleBar.findViewById(R.id.topTitle);
		rightButton = (ImageButton) titleBar.findViewById(R.id.topbar_btn_rightbtn);
		leftButton.setOnClickListener(listener);
		rightButton.setOnClickListener(listener);
		setTitleBarEnabled(titleBarEnabled);
		setBottomMenuEnabled(bottomBarEnabled);
		View.OnClickListener homeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goHome();
			}
		};
		bottomBar.findViewById(R.id.tab_main_label).setOnClickListener(homeListener);
		bottomBar.findViewById(R.id.tab_discount_label).setOnClickListener(homeListener);
		bottomBar.findViewById(R.id.tab_message_label).setOnClickListener(homeListener);
		bottomBar.findViewById(R.id.tab_mine_label).setOnClickListener(homeListener);
	}

	@Override
	protected void onDestroy() {
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		hideLoading();
		activities.remove(this);
		super.onDestroy();
	}

	// ---------------- 标题栏 ----------------

	public void setTitleBarEnabled(boolean enabled) {
		titleBarEnabled = enabled;
		if (titleBar != null) {
			titleBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	public void setCustomTitle(boolean enabled) { setTitleBarEnabled(enabled); }

	public void showHeader(boolean enabled) { setTitleBarEnabled(enabled); }

	public void withBackHeader(boolean enabled) { setTitleBarEnabled(enabled); }

	public void setShowTitle(boolean enabled) { setTitleBarEnabled(enabled); }

	public boolean isTitleBarEnabled() {
		return titleBarEnabled;
	}

	public boolean isCustomTitle() { return isTitleBarEnabled(); }

	public boolean hasCustomTitle() { return isTitleBarEnabled(); }

	public boolean isHeaderShown() { return isTitleBarEnabled(); }

	public boolean hasTitleBar() { return isTitleBarEnabled(); }

	/** 标题栏左边的返回按钮 */
	public void setLeftButtonVisibility(int visibility) {
		leftButton.setVisibility(visibility);
	}

	public void setTitleBarLeftVisibility(int visibility) { setLeftButtonVisibility(visibility); }

	public void setBackButtonVisibility(int visibility) { setLeftButtonVisibility(visibility); }

	public void setTitleLeftVisibility(int visibility) { setLeftButtonVisibility(visibility); }

	public void showTitleLeft() { setLeftButtonVisibility(View.VISIBLE); }

	public void initLeftButton() { showTitleLeft(); }

	public void initHeaderLeft() { showTitleLeft(); }

	public void showBackButton() { showTitleLeft(); }

	public void useTitleBarBackButton() { showTitleLeft(); }

	public void initTitleButtons() { showTitleLeft(); }

	/** 标题栏中间的标题 */
	public void setTitleText(String text) {
		titleText.setText(text);
	}

	public void setTitleBarText(String text) { setTitleText(text); }

	public void setHeaderTitle(String text) { setTitleText(text); }

	public void showTitleCenter() {
		titleText.setVisibility(View.VISIBLE);
	}

	public void initTitle() { showTitleCenter(); }

	public void initTitleText() { showTitleCenter(); }

	public void initHeaderTitle() { showTitleCenter(); }

	public void showTitleText() { showTitleCenter(); }

	public void showLogo() { showTitleCenter(); }

	public void initTitleBar() { showTitleCenter(); }

	public void useTitleBar() { showTitleCenter(); }

	/** 标题栏右边的按钮（分享界面中为分享按钮） */
	public void setTitleRightVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}

	public void setTitleButtonVisibility(int visibility) { setTitleRightVisibility(visibility); }

	public void setHeaderRightType(int visibility) { setTitleRightVisibility(visibility); }

	public void setTitleMode(int visibility) { setTitleRightVisibility(visibility); }

	public void hideTitleBarRight() { setTitleRightVisibility(View.GONE); }

	public void showRightButton() { setTitleRightVisibility(View.VISIBLE); }

	public void initRightButton() { showRightButton(); }

	public void initHeaderRight() { showRightButton(); }

	public void showHomeButton() { showRightButton(); }

	public void showTitleRight() { showRightButton(); }

	public void initTitleRight() { showRightButton(); }

	public boolean hasTitleRight() { return isTitleBarEnabled(); }

	public void setRightButtonImage(int resId) {
		rightButton.setImageResource(resId);
	}

	public void setTitleRightImage(int resId) { setRightButtonImage(resId); }
	/** 标题栏背景 */
	public void setTitleBarBackground(int resId) {
		titleBar.setBackgroundResource(resId);
	}

	public void setHomeButtonImage(int resId) { setRightButtonImage(resId); }

	/** 标题前的业务图标 */
	public void setNavIcon(int resId) {
		titleText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	protected void onTopBarLeftClick() {
		finish();
	}

	protected void onTopBarRightClick(View v) {
		onRefresh(v);
	}

	/** 标题栏右边按钮作刷新按钮时，界面在这里刷新 */
	protected void onRefresh(View v) {
	}

	// ---------------- 底部菜单 ----------------

	public void setBottomMenuEnabled(boolean enabled) {
		bottomBarEnabled = enabled;
		if (bottomBar != null) {
			bottomBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	public void setBottomBarEnabled(boolean enabled) { setBottomMenuEnabled(enabled); }

	public void showBottomMenu(boolean enabled) { setBottomMenuEnabled(enabled); }

	public void withBottomBar(boolean enabled) { setBottomMenuEnabled(enabled); }

	public void setShowMenu(boolean enabled) { setBottomMenuEnabled(enabled); }

	public boolean isBottomMenuEnabled() {
		return bottomBarEnabled;
	}

	public boolean isBottomBarEnabled() { return isBottomMenuEnabled(); }

	public void showBottomMenu() { setBottomMenuEnabled(true); }

	public void initBottomBar() { showBottomMenu(); }

	/** 作为主界面的选项卡时显示底部菜单 */
	public void setHomeTab(boolean homeTab) { setBottomMenuEnabled(homeTab); }

	/** 底部菜单的各项回到主界面 */
	void goHome() {
		Intent intent = new Intent().setClassName(this, "com.dordebex.hbpay.act.MainActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	// ---------------- 加载框 ----------------

	public void showLoading(String text) {
		if (!isFinishing() && loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, text);
		}
		if (loadingDialog != null) {
			loadingDialog.show();
		}
	}

	public void showLoading() { showLoading(""); }

	public void showProgress(String text) { showLoading(text); }

	public void showProgressDialog(String text) { showLoading(text); }

	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public void dismissLoading() { hideLoading(); }

	// ---------------- 提示 ----------------

	/**
	 * 显示带图标的提示，type 为 error、correct 或 info
	 */
	public void showToast(String type, String message) {
		View layout = getLayoutInflater().inflate(R.layout.layout_toast, null);
		ImageView image = (ImageView) layout.findViewById(R.id.toast_image_logo);
		image.setImageResource(R.drawable.hub_info);
		if (type.equalsIgnoreCase("error")) {
			image.setImageResource(R.drawable.hub_error);
		}
		if (type.equalsIgnoreCase("correct")) {
			image.setImageResource(R.drawable.hub_correct);
		}
		TextView tv = (TextView) layout.findViewById(R.id.toast_text_message);
		tv.setText(message);
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	public void showMessage(String type, String message) { showToast(type, message); }

	public void showAlert(String type, String message) { showToast(type, message); }

	public void showStatus(String type, String message) { showToast(type, message); }

	// ---------------- 异步请求 ----------------

	/**
	 * 在线程池中发送请求，结果回到界面线程交给 callback；showLoading 为 true 时请求期间显示加载框
	 */
	public void sendRequest(RequestConfig config, ResponseCallback callback, boolean showLoading) {
		if (showLoading) {
			showLoading();
		}
		ResultHandler handler = new ResultHandler(this, this, callback, config);
		RequestTask task = new RequestTask(this, this, config, handler);
		runningTasks.add(task);
		threadPoolManager.execute(task);
	}

	public void sendRequest(RequestConfig config, ResponseCallback callback) { sendRequest(config, callback, false); }

	public void startRequest(RequestConfig config, ResponseCallback callback, boolean showLoading) { sendRequest(config, callback, showLoading); }

	public void requestData(RequestConfig config, ResponseCallback callback, boolean showLoading) { sendRequest(config, callback, showLoading); }

	public void loadData(RequestConfig config, ResponseCallback callback) { sendRequest(config, callback, true); }

	/** 登录失效时进入登录界面 */
	public void goLogin() {
		startActivity(new Intent().setClassName(this, "com.dordebex.hbpay.act.LoginActivity"));
	}

	public void handleFailure() { goLogin(); }

	public void handleInvalidLogin() { goLogin(); }

	public void handleInvalidResponse() { goLogin(); }

	// ---------------- 短信监听 ----------------

	/**
	 * 注册短信广播接收器，收到的短信交给 onSmsReceived
	 */
	public void registerSmsObserver() {
		if (smsReceiver == null) {
			smsReceiver = new SMSReceiver(this);
			IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
			registerReceiver(smsReceiver, filter);
		}
	}

	public void startSmsReceiver() { registerSmsObserver(); }

	public void startSmsListener() { registerSmsObserver(); }

	public void startSmsObserver() { registerSmsObserver(); }

	@Override
	public void onSmsReceived(List<MessageObject> messages) {
		onMessagesReceived(messages);
	}

	public void onMessagesReceived(List<MessageObject> messages) {
	}

	// ---------------- 界面栈 ----------------

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void attachActivity(Activity activity) { addActivity(activity); }

	public void setCurrentActivity(Activity activity) { addActivity(activity); }

	public void registerRefreshListener(Activity activity) { addActivity(activity); }

	public void registerActivity(Activity activity) { addActivity(activity); }

	public void initActivity(Activity activity) { addActivity(activity); }

	/** 关闭界面栈中该类的界面 */
	public void closeActivity(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass() == cls) {
				activity.finish();
			}
		}
	}

	public void finishActivities(Class<?> cls) { closeActivity(cls); }

	public static void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/** 关闭界面时的切换动画 */
	public void applyExitTransition() {
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	/** 应用是否在前台 */
	public boolean isAppOnForeground() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.processName.equals(getPackageName())
						&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean shouldKeepData() { return isAppOnForeground(); }
}
