/*
 * Hosts the app's main screen: a bottom radio-button tab bar that switches four fragments in one
 * frame, unread and tip badges on two tabs, a back-press exit guard, and a shared request and
 * loading-dialog service used by the fragments. onCreate reads the saved login from preferences
 * and, if it looks usable, sends a login request in the background before building the tabs. Every
 * request goes through sendRequest, which pairs a MainRequestRunnable with a MainResponseHandler
 * and hands it to the shared thread pool. Fragments are created only on first selection and
 * afterwards only hidden and shown, so each keeps its state between tab switches.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.fragment.ChatFragment;
import com.dordebex.hbpay.fragment.DiscountFragment;
import com.dordebex.hbpay.fragment.MineFragment;
import com.dordebex.hbpay.fragment.RechargeFragment;
import com.dordebex.hbpay.response.AccountParser;
import com.dordebex.hbpay.response.LoginParser;
import com.dordebex.hbpay.util.ByteStringConverter;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.DelayedFlagTask;
import com.dordebex.hbpay.util.Md5Util;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.util.ThreadPoolManager;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.BadgeView;
import com.dordebex.hbpay.widget.LoadingDialog;
import com.dordebex.hbpay.widget.TitleDialogBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/****
 * 平台主界面
 * 
 */
@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener
{
    /**
     * Class simple name, exposed for use as a log tag.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    
    public ECApplication app;
    
    /**
     * Holds the same application object as app; both are set together in onCreate.
     */
    public ECApplication userInfo;
    
    /**
     * Created lazily by showLoading and reused for every later call, so only the first caller's
     * text is used.
     */
    protected LoadingDialog loadingDialog;
    
    public TitleDialogBuilder titleDialogBuilder;
    
    private RadioGroup radioGroup; // 底部菜单
    
    RechargeFragment rechargeFragment; // 首页
    
    private DiscountFragment discountFragment; // 优惠
    
    private ChatFragment chatFragment; // 交流天地
    
    private MineFragment mineFragment; // 我的
    
    private FrameLayout frameContent;
    
    // 菜单按钮
    private RadioButton rechargeTab;
    
    private RadioButton discountTab;
    
    private RadioButton chatTab;
    
    private RadioButton mineTab;
    
    private Button chatBadgeButton; // 提示按钮
    
    private Button mineBadgeButton; // 提示按钮
    
    private BadgeView chatBadge;
    
    private BadgeView mineBadge;
    
    private DelayedFlagTask exitTimer; // 定时
    
    // 登陆信息
    String loginName;
    
    private String password;
    
    private FragmentManager fragmentManager; // Fragment管理者
    
    /**
     * Every runnable built by sendRequest is added here before it runs; a Vector is used because
     * its methods are synchronized.
     */
    List<MainRequestRunnable> pendingTasks = new Vector<MainRequestRunnable>();
    
    /**
     * Shared pool that runs the request runnables off the UI thread.
     */
    private ThreadPoolManager threadPoolManager = ThreadPoolManager.getInstance();
    
    // 隐藏所有fragment
    private void hideFragments(FragmentTransaction trans)
    {
        // A fragment that has never been selected is still null and was never added, so only
        // fragments that exist are hidden; the caller then shows or adds exactly one.
        if (rechargeFragment != null)
        {
            trans.hide(rechargeFragment);
        }
        if (discountFragment != null)
        {
            trans.hide(discountFragment);
        }
        if (chatFragment != null)
        {
            trans.hide(chatFragment);
        }
        if (this.mineFragment != null)
        {
            trans.hide(this.mineFragment);
        }
    }
    
    // 查询账户信息
    static void requestAccountInfo(MainActivity activity)
    {
        // Sends the phone number of the current session to the account URL; the parsed result goes
        // to MainAccountCallback, which receives this activity.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PhoneNumber", activity.app.getPhoneNumber());
        activity.sendRequest(new RequestConfig(R.string.url_Account, activity, params, new AccountParser()),
                new MainAccountCallback(activity));
    }
    
    // 设置tab栏选择项
    public final void selectMineTab()
    {
        // Checking the button makes the RadioGroup call onCheckedChanged, which switches to the
        // mine fragment.
        RadioButton rb = (RadioButton) this.findViewById(R.id.main_tab_mine);
        rb.setChecked(true);
    }
    
    public final void sendRequest(RequestConfig config, ResultCallback callback)
    {
        // The handler and the runnable both get this activity, and the runnable gets the handler
        // so the parsed response can be delivered back through the callback.
        MainResponseHandler handler = new MainResponseHandler(this, this, callback, config);
        MainRequestRunnable run = new MainRequestRunnable(this, this, config, handler);
        pendingTasks.add(run);
        threadPoolManager.execute(run);
    }
    
    // 显示加载框
    public final void showLoading(String text)
    {
        // A dialog is never created once the activity is finishing; if one already exists it is
        // shown again unchanged.
        if ((!isFinishing()) && (loadingDialog == null))
        {
            loadingDialog = new LoadingDialog(this, text);
        }
        if (loadingDialog != null)
        {
            loadingDialog.show();
        }
    }
    
    // 显示toast提示
    public final void showToast(String type, String message)
    {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.toast_image_logo);
        // The info icon is the default; "error" and "correct", in any letter case, replace it, and
        // any other type keeps it. type must not be null, because equalsIgnoreCase is called on
        // it.
        image.setImageResource(R.drawable.hub_info);
        if (type.equalsIgnoreCase("error"))
        {
            image.setImageResource(R.drawable.hub_error);
        }
        if (type.equalsIgnoreCase("correct"))
        {
            image.setImageResource(R.drawable.hub_correct);
        }
        TextView tv = (TextView) layout.findViewById(R.id.toast_text_message);
        tv.setText(message);
        // The toast uses the application context with the custom layout, centred on screen and
        // shown briefly.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
    
    // 关闭加载框
    public final void dismissLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }
    
    /**
     * Same effect as dismissLoading; the dialog object is kept for reuse by showLoading.
     */
    public final void hideLoading()
    {
        dismissLoading();
    }
    
    public final void refreshLeftBadge()
    {
        // For example, an unread count of 3 shows a badge reading "3" on the chat tab; zero or a
        // negative count hides it.
        if (app.getUnreadCount() > 0)
        {
            chatBadge.setText(new Integer(app.getUnreadCount()).toString());
            chatBadge.show();
        }
        else
        {
            chatBadge.hide();
        }
    }
    
    public final void refreshRightBadge()
    {
        // Same rule as refreshLeftBadge, using the tip count for the mine tab.
        if (app.getTipCount() > 0)
        {
            mineBadge.setText(new Integer(app.getTipCount()).toString());
            mineBadge.show();
        }
        else
        {
            mineBadge.hide();
        }
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // fragmentManager is set in onCreate before this listener is registered; the null check
        // only guards an earlier callback.
        if (fragmentManager != null)
        {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            hideFragments(trans);
            switch (checkedId)
            {
                case R.id.main_tab_recharge:
                    // First selection creates and adds the fragment; later selections only show
                    // the hidden instance.
                    if (rechargeFragment == null)
                    {
                        rechargeFragment = new RechargeFragment();
                        trans.add(R.id.frame_content, rechargeFragment);
                    }
                    else
                    {
                        trans.show(rechargeFragment);
                        // Only the recharge tab refreshes data when it is shown again, so its
                        // balance is re-read on every return to it.
                        rechargeFragment.refreshBalance();
                    }
                    break;
                case R.id.main_tab_discount:
                    if (discountFragment == null)
                    {
                        discountFragment = new DiscountFragment();
                        trans.add(R.id.frame_content, discountFragment);
                    }
                    else
                    {
                        trans.show(discountFragment);
                    }
                    break;
                case R.id.main_tab_chat:
                    if (chatFragment == null)
                    {
                        chatFragment = new ChatFragment();
                        trans.add(R.id.frame_content, chatFragment);
                    }
                    else
                    {
                        trans.show(chatFragment);
                    }
                    break;
                case R.id.main_tab_mine:
                    if (mineFragment == null)
                    {
                        mineFragment = new MineFragment();
                        trans.add(R.id.frame_content, mineFragment);
                    }
                    else
                    {
                        trans.show(mineFragment);
                    }
                    break;
            }
            // Hiding all fragments and showing one happen in a single commit, so two fragments are
            // never visible together.
            trans.commit();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The application object is cast to ECApplication, so the manifest must declare that class
        // as the application.
        app = (ECApplication) this.getApplicationContext();
        userInfo = app;
        ShareSDK.initSDK(this); // 加载第三方分享
        getIntent();
        exitTimer = new DelayedFlagTask(); // 退出定时计时器
        fragmentManager = this.getSupportFragmentManager(); // 绑定当前fragment
        // 获取当前配置
        loginName = CommonUtils.decodeUrlTrimmed(PrefsUtil.getPref(
                this, "loginName"));
        // Both preferences are URL-decoded and trimmed; the calls to equals below rely on
        // decodeUrlTrimmed never returning null.
        password = CommonUtils.decodeUrlTrimmed(PrefsUtil.getPref(
                this, "password"));
        // Auto-login runs only when both values are non-empty, the password has at least 6
        // characters and passes hasNoSpaceOrQuote; otherwise the screen opens without a login
        // request.
        if ((!loginName.equals("")) && (!password.equals(""))
                && (password.length() >= 6)
                && (InputValidator.hasNoSpaceOrQuote(password)))
        {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("PhoneNumber", loginName);
            try
            {
                // The password is passed through Md5Util.md5Middle16, its bytes converted by
                // ByteStringConverter.bytesToString; if that throws, the exception is printed and
                // the request is still sent without a Password entry.
                params.put("Password",
                        ByteStringConverter.bytesToString(Md5Util.md5Middle16(password).getBytes()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            RequestConfig config = new RequestConfig(
                    R.string.url_Login,
                    this, params, new LoginParser());
            ResultCallback call = new MainLoginCallback(this);
            this.sendRequest(config, call);
        }
        frameContent = (FrameLayout) findViewById(R.id.frame_content); // 绑定fragment替换的模板
        radioGroup = (RadioGroup) findViewById(R.id.main_radio_group); // 菜单绑定
        rechargeTab = (RadioButton) findViewById(R.id.main_tab_recharge);
        discountTab = (RadioButton) findViewById(R.id.main_tab_discount);
        chatTab = (RadioButton) findViewById(R.id.main_tab_chat);
        mineTab = (RadioButton) findViewById(R.id.main_tab_mine);
        chatBadgeButton = (Button) findViewById(R.id.main_tab_chat_btn); // 绑定提示按钮
        mineBadgeButton = (Button) findViewById(R.id.main_tab_mine_btn);
        chatBadge = new BadgeView(this, chatBadgeButton); // 绑定提示按钮
        mineBadge = new BadgeView(this, mineBadgeButton);
        refreshLeftBadge();
        refreshRightBadge();
        // The listener must be registered before the tab is checked, so that checking it can
        // already switch fragments.
        radioGroup.setOnCheckedChangeListener(this);
        rechargeTab.setChecked(true);
        FragmentTransaction trans = fragmentManager.beginTransaction();
        hideFragments(trans);
        // If setChecked above has already fired onCheckedChanged, rechargeFragment exists and is
        // only shown here; otherwise it is created and added here, so it is added once either way.
        if (rechargeFragment == null)
        {
            rechargeFragment = new RechargeFragment();
            trans.add(R.id.frame_content, rechargeFragment);
        }
        else
        {
            trans.show(rechargeFragment);
        }
        trans.commit();
    }
    
    @Override
    protected void onDestroy()
    {
        if (titleDialogBuilder != null)
        {
            titleDialogBuilder = null;
        }
        // The dialog is dismissed before super.onDestroy so it is not left attached to a destroyed
        // window.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            flag = true;
            // A second back press while exitTimer is busy leaves the app; otherwise the press only
            // shows the hint and starts the timer. Back presses are always consumed, so the
            // default back handling never runs.
            if (exitTimer.isBusy())
            {
                finish();
                ShareSDK.stopSDK(this); // 注销分享
                app.exitApp(); // 退出注册
                // Killing the process ends everything, so finishing, stopping ShareSDK and
                // app.exitApp must come before it.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            else
            {
                Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTimer.start();
            }
        }
        else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
    }
}
