/*
 * Shows the user's own page: login state, balance, points and a list of menu rows, refreshed on
 * every resume. Each row is built by addMenuItem from a label that doubles as the view tag, and
 * onClick routes taps by view id first and by that tag otherwise. Balance data comes from account
 * requests sent through BaseActivity.sendRequest, with separate callbacks for the first load, the
 * manual refresh, the version check and the recommender check. Most menu entries open another
 * activity, but only after checking that a user is logged in.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.CustomAlertDialog;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.response.AccountParser;
import com.dordebex.hbpay.response.RecommendParser;
import com.dordebex.hbpay.response.VersionParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.view.FlippingImageView;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.HashMap;

public class MineActivity extends BaseActivity implements View.OnClickListener
{
    
    private LinearLayout rechargeRecordItem; // 充值记录
    
    private LinearLayout lotteryRecordItem; // 中奖记录
    
    private LinearLayout faqItem; // 常见问题
    
    private LinearLayout feedbackItem; // 意见反馈
    
    private LinearLayout versionItem; // 版本更新
    
    private LinearLayout aboutItem; // 关于我们
    
    private LinearLayout accountLayout; // 账户布局
    
    private TextView loginStatusText; // 登录状态
    
    /**
     * Balance and rebate texts are hidden while flipImage is shown as a loading indicator, and
     * shown again once the balance is loaded.
     */
    TextView balanceText; // 余额
    
    private TextView pointsText; // 积分
    
    TextView rebateText;
    
    FlippingImageView flipImage; // 旋转图标
    
    private Button loginButton; // 登录
    
    CustomAlertDialog versionDialog; // 版本升级
    
    /**
     * The row is inflated without a parent and added to parentView; the same tag goes on both the
     * row and its badge button, so onClick sees the same label whichever one is tapped.
     */
    private void addMenuItem(LinearLayout parentView, String tag)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.me_menu_item, null);
        LinearLayout item = (LinearLayout) v.findViewById(R.id.item_wrapper);
        TextView text = (TextView) v.findViewById(R.id.item_title);
        Button badge = (Button) v.findViewById(R.id.item_badget);
        // Only the "版本更新" row shows a badge, and only when the session's version tip differs from
        // "0"; its text is the tip value itself.
        if (tag.equalsIgnoreCase("版本更新"))
        {
            if (!userSession.getVersionTip().equalsIgnoreCase("0"))
            { // 如果有新版本，显示提示
                badge.setText(userSession.getVersionTip());
            }
        }
        item.setOnClickListener(this);
        item.setBackgroundResource(R.drawable.general_selector_bg_white);
        item.setTag(tag);
        badge.setTag(tag);
        badge.setOnClickListener(this);
        text.setText(tag);
        parentView.addView(v);
    }
    
    // 刷新用户信息
    private void refreshUserInfo()
    {
        // Without a login only the prompt and the login button change; the balance area is left as
        // it is.
        if (!userSession.isLogin())
        { // 如果没有登录情况
            loginStatusText.setText("您未登录，请先登录");
            loginButton.setVisibility(View.VISIBLE);
        }
        else
        { // 如果有用户登录信息
            this.showTitleRight();
            this.setTitleRightImage(R.drawable.nightmode_tipsbg_red);
            loginStatusText.setText("登录账号：" + userSession.getPhoneNumber());
            loginButton.setVisibility(View.GONE);
            // The balance is fetched only once; later calls reuse the loaded value, and onRefresh
            // is the way to fetch it again.
            if (userSession.isBalanceLoaded())
            { // 余额显示
                // For example, a balance of 50 is shown as "￥ 50".
                balanceText.setText("￥ " + Integer.toString(userSession.getBalance()));
                balanceText.setVisibility(View.VISIBLE);
                rebateText.setVisibility(View.VISIBLE);
                flipImage.setVisibility(View.GONE);
            }
            else
            { // 第一次进行加载
                flipImage.setVisibility(View.VISIBLE);
                balanceText.setVisibility(View.GONE);
                rebateText.setVisibility(View.GONE);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("PhoneNumber", userSession.getPhoneNumber());
                RequestConfig config = new RequestConfig(
                        R.string.url_Account, this, params, new AccountParser());
                this.sendRequest(config, new MineAccountInfoCallback(
                        this));
            }
        }
        // Points are written whether or not a user is logged in.
        pointsText.setText(Integer.toString(userSession.getPoints()));
    }
    
    // 重写刷新方法
    @Override
    protected final void onRefresh(View v)
    {
        // The view stays disabled until the request ends; it is passed to
        // MineAccountRefreshCallback so the callback can act on it.
        v.setEnabled(false); // 防止重复加载
        flipImage.setVisibility(View.VISIBLE);
        balanceText.setVisibility(View.GONE);
        rebateText.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PhoneNumber", userSession.getPhoneNumber());
        RequestConfig config = new RequestConfig(
                R.string.url_Account, this, params, new AccountParser());
        this.sendRequest(config, new MineAccountRefreshCallback(
                this, v));
    }
    
    @Override
    public void onClick(View v)
    {
        boolean handled = false;
        switch (v.getId())
        {
            // The account block and the login button open the login screen only when nobody is
            // logged in; a logged-in tap does nothing.
            case R.id.meAccountInfoLayout:
            case R.id.me_login_button:
                if (!userSession.isLogin())
                { // 如果未登录提示登录
                    startActivity(new Intent(this, LoginActivity.class));
                }
                handled = true;
                break;
        }
        if (!handled)
        {
            // Every other view wired to this listener comes from addMenuItem, so its tag is always
            // set.
            String tag = v.getTag().toString();
            if (tag.equals("关于我们"))
            { // 关于我们
                startActivity(new Intent(this, AboutActivity.class));
            }
            else if (tag.equals("版本更新"))
            { // 版本更新
                showLoading("版本检测中...");
                // The version check sends no parameters; the loading dialog shown above is left to
                // MineVersionCheckCallback.
                RequestConfig config = new RequestConfig(
                        R.string.url_SystemConfig, this, null, new VersionParser());
                this.sendRequest(config, new MineVersionCheckCallback(
                        this));
            }
            else if (tag.equals("常见问题"))
            { // 常见问题
                startActivity(new Intent(this, FaqActivity.class));
            }
            else
            { // 其他情况
                // "关于我们", "版本更新" and "常见问题" work without a login; every other tag sends a
                // logged-out user to the login screen instead.
                if (!userSession.isLogin())
                { // 需要用户登录情况
                    startActivity(new Intent(this, LoginActivity.class));
                }
                else
                {
                    if (tag.equals("推荐人"))
                    { // 推荐人
                        this.showLoading("检查中...");
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("PhoneNumber", userSession.getPhoneNumber());
                        RequestConfig config = new RequestConfig(
                                R.string.url_Check_Recommend,
                                this, params, new RecommendParser());
                        this.sendRequest(config, new MineRecommendCallback(
                                this));
                    }
                    else if (tag.equals("充值记录"))
                    { // 充值记录查询
                        startActivity(new Intent(this, RecordActivity.class));
                    }
                    else if (tag.equals("中奖记录"))
                    {
                        startActivity(new Intent(this, LotteryRecordActivity.class));
                    }
                    else if (tag.equals("意见反馈"))
                    {
                        startActivity(new Intent(this, FeedbackActivity.class));
                    }
                }
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity);
        ActivityHolder.setActivity(this);
        this.setCustomTitle(true);
        String home = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // The HOMETAB extra is URL-decoded and trimmed; a missing bundle leaves home empty,
            // which selects the non-home branch.
            home = CommonUtils.decodeUrlTrimmed(extras.getString("HOMETAB"));
        }
        if (this.hasTitleBar())
        {
            this.initTitleBar();
            this.setTitleLeftVisibility(0);
            this.initTitleText();
            this.setTitleText("我的充值宝");
        }
        // "True" in any letter case marks the page as a home tab: setTitleLeftVisibility(4) hides
        // the left title button (4 is View.INVISIBLE) and shows the left icon instead; otherwise
        // the reverse.
        if (home.equalsIgnoreCase("True"))
        {
            this.setTitleLeftVisibility(4);
            this.setHomeTab(true);
            this.findViewById(R.id.common_title_left_icon).setVisibility(View.VISIBLE);
        }
        else
        {
            this.setHomeTab(false);
            this.findViewById(R.id.common_title_left_icon).setVisibility(View.INVISIBLE);
        }
        if (this.hasTitleRight())
        {
            this.initTitleRight();
        }
        accountLayout = (LinearLayout) findViewById(R.id.meAccountInfoLayout);
        rechargeRecordItem = (LinearLayout) findViewById(R.id.me_recordRechargeItem);
        lotteryRecordItem = (LinearLayout) findViewById(R.id.me_lotteryRecordItem);
        faqItem = (LinearLayout) findViewById(R.id.me_faqItem);
        feedbackItem = (LinearLayout) findViewById(R.id.me_feedbackItem);
        versionItem = (LinearLayout) findViewById(R.id.me_versionItem);
        aboutItem = (LinearLayout) findViewById(R.id.me_aboutItem);
        loginStatusText = (TextView) findViewById(R.id.me_loginStatusText);
        balanceText = (TextView) findViewById(R.id.me_balanceText);
        pointsText = (TextView) findViewById(R.id.me_pointsText);
        loginButton = (Button) findViewById(R.id.me_login_button);
        rebateText = (TextView) findViewById(R.id.me_rebateText);
        flipImage = (FlippingImageView) findViewById(R.id.me_flipImage);
        accountLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // Views must be found before refreshUserInfo, which writes to them; the menu rows are
        // added afterwards.
        this.refreshUserInfo();
        this.addMenuItem(rechargeRecordItem, "充值记录");
        this.addMenuItem(lotteryRecordItem, "中奖记录");
        this.addMenuItem(faqItem, "常见问题");
        this.addMenuItem(feedbackItem, "意见反馈");
        this.addMenuItem(versionItem, "版本更新");
        this.addMenuItem(aboutItem, "关于我们");
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The dialog reference is cleared so a destroyed dialog is not reused.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs again on every resume, so a login or balance change made in another screen shows up
        // on return.
        this.refreshUserInfo();
    }
}
