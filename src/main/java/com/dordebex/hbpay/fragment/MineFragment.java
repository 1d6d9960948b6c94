/*
 * Builds the account screen: login state, phone number, balance, points, and a column of menu rows
 * that open other screens or run server checks. updateView fills the header and account area from
 * activity.app. If the user is logged in and the balance is not yet loaded, it shows a spinner and
 * requests the account. onClick dispatches first by view id (login button, refresh icon, logout)
 * and otherwise by the row label stored as each row's tag by addMenuItem. updateView runs both in
 * onCreateView and in onResume, so the account area is refreshed each time the fragment returns to
 * the foreground.
 */
package com.dordebex.hbpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.act.AboutActivity;
import com.dordebex.hbpay.act.FaqActivity;
import com.dordebex.hbpay.act.FeedbackActivity;
import com.dordebex.hbpay.act.LoginActivity;
import com.dordebex.hbpay.act.LotteryRecordActivity;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.RecordActivity;
import com.dordebex.hbpay.CustomAlertDialog;
import com.dordebex.hbpay.response.AccountParser;
import com.dordebex.hbpay.response.RecommendParser;
import com.dordebex.hbpay.response.VersionParser;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.view.FlippingImageView;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.HashMap;

public class MineFragment extends Fragment implements View.OnClickListener {
    
    Context context;
    MainActivity activity;
    
    private View rootView;
    
    private TextView subtitleView;
    private TextView titleView;
    private ImageView iconView;
    
    private LinearLayout accountItem;
    private LinearLayout rechargeRecordItem;
    private LinearLayout versionItem;
    private LinearLayout faqItem;
    private LinearLayout aboutItem;
    private LinearLayout referrerItem;
    private LinearLayout feedbackItem;
    private Button logoutButton;
    private Button loginButton;   
    
    /**
     * Shown in place of the balance while an account request is pending.
     */
    FlippingImageView refreshSpinner;
    CustomAlertDialog userSession;
   
    private TextView accountText;
    TextView balanceText;
    private TextView pointsText;
    TextView balanceLabel;
    
    /**
     * When logged out, the header icon stays hidden, the balance text is blanked, and only the
     * login button shows. When logged in, the icon becomes the balance refresh control. Points are
     * written in both cases.
     */
    private void updateView() {
    
        subtitleView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        
        titleView.setText("我的充值宝");
        
        if (!activity.app.isLoggedIn()){
            
        	accountText.setText("您未登录，请先登录");  
        	balanceText.setText("");
            loginButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
            
        } else {
            
        	iconView.setVisibility(View.VISIBLE);
        	logoutButton.setVisibility(View.VISIBLE);
        	
        	iconView.setImageResource(R.drawable.icon_draw_add);
        	accountText.setText("登录账号：" + activity.app.getPhoneNumber());
        	loginButton.setVisibility(View.GONE);
        	
        	// A loaded balance is shown directly. Otherwise the labels are hidden and an account
        	// request is sent with MineBalanceCallback.
        	if(activity.app.isBalanceLoaded()) {
        		// The balance is printed as an integer after the currency sign; for example, 25
        		// becomes "￥ 25".
        		balanceText.setText("￥ " + Integer.toString(activity.app.getBalance()));
        		balanceText.setVisibility(View.VISIBLE);
        		balanceLabel.setVisibility(View.VISIBLE);
        		
        		refreshSpinner.setVisibility(View.GONE);
        		
        	} else {
        		
        		refreshSpinner.setVisibility(View.VISIBLE);
        		
        		balanceText.setVisibility(View.GONE);
        		balanceLabel.setVisibility(View.GONE);
        		
        		HashMap<String,String> fields = new HashMap<String,String>();
    	        fields.put("PhoneNumber", activity.app.getPhoneNumber());        
    	        
    	        RequestConfig config = new RequestConfig(R.string.url_Account, context, fields, new AccountParser());
    	        activity.sendRequest(config, new MineBalanceCallback(this));
        	}                        
        }
        
        pointsText.setText(Integer.toString(activity.app.getPoints()));
    }
        
    /**
     * Inflates one mine_row, labels it with text, and adds it to item. The label is used later by
     * onClick to decide what the row does.
     */
    private void addMenuItem(LinearLayout item, String text) {
    	
    	View view = LayoutInflater.from(context).inflate(R.layout.mine_row, null);
    	
    	LinearLayout mineRow = (LinearLayout) view.findViewById(R.id.mineRow);		
		TextView itemText = (TextView) view.findViewById(R.id.itemText);
		Button mineNewVersion = (Button) view.findViewById(R.id.mineNewVersion);
		
		// The version button gets a label only on the version row and only when getNewVersion() is
		// not "0". getNewVersion() must be non-null here, or equalsIgnoreCase throws.
		if(text.equalsIgnoreCase("版本更新") && !activity.app.getNewVersion().equalsIgnoreCase("0")) {
			mineNewVersion.setText(activity.app.getNewVersion());
		}
		
		// The row and its button get the same tag and this listener, so a tap on either one
		// reaches the same branch in onClick.
		mineRow.setOnClickListener(this);
		mineRow.setBackgroundResource(R.color.mine_orange_button);
		mineRow.setTag(text);
		
		mineNewVersion.setTag(text);		
		mineNewVersion.setOnClickListener(this);	
		
		itemText.setText(text);
		
		// The row was inflated without a parent, so it is attached here to the given container.
		item.addView(view);
    }
    
	@Override
	public void onClick(View v) {
				
		// Stays false for any view id not in the switch, which sends the click on to tag dispatch
		// below.
		boolean handled = false;

		switch (v.getId()) {

		case R.id.btnLogin:
			if (!activity.app.isLoggedIn()) {
				
				startActivity(new Intent(context, LoginActivity.class));
			}
			handled = true;
			break;
					
		case R.id.imageView:
		// The icon is disabled before the refresh request and passed to MineBalanceRefreshCallback
		// along with the fragment.
		v.setEnabled(false);
		
		refreshSpinner.setVisibility(View.VISIBLE);
		
		balanceText.setVisibility(View.GONE);
		balanceLabel.setVisibility(View.GONE);
		
		HashMap<String,String> fields = new HashMap<String,String>();
        fields.put("PhoneNumber", activity.app.getPhoneNumber());        
        
        RequestConfig config = new RequestConfig(R.string.url_Account, context, fields, new AccountParser());
        activity.sendRequest(config, new MineBalanceRefreshCallback(this, v));
		

		handled = true;
		break;

	case R.id.logout:
		
		// Logout empties the stored credentials and the in-memory user and opens login. It returns
		// early so tag dispatch is skipped.
		PrefsUtil.putPref(context, "loginName", "");
		PrefsUtil.putPref(context, "password", "");
		activity.app.clearUserInfo();
		
		startActivity(new Intent(context, LoginActivity.class));
		return;
			
		}

		// Menu rows have no case in the switch and are matched by their tag string. About, version
		// check and FAQ open without login. Every other label needs a logged-in user, or the login
		// screen opens instead. For example, tapping "推荐人" while logged out opens LoginActivity
		// and sends no referrer check.
		if (!handled) {
			String id = CommonUtils.toSafeString(v.getTag());
			
			if (id.equals("关于我们")) {
				
				startActivity(new Intent(context, AboutActivity.class));
			
			} else if (id.equals("版本更新")) {
				
				// The version check sends no fields; VersionParser handles the reply in
				// MineVersionCallback.
				RequestConfig config = new RequestConfig(R.string.url_SystemConfig, context, null, new VersionParser());
				
				// The loading indicator is shown before the request so that it covers the wait for
				// the response.
				activity.showLoading("检查中...");
				activity.sendRequest(config, new MineVersionCallback(this));
			
			} else if (id.equals("常见问题")) {
				
				startActivity(new Intent(context, FaqActivity.class));
			
			} else {
				
				if (!activity.app.isLoggedIn()) {
					
					startActivity(new Intent(context, LoginActivity.class));
					
				} else {
					
					// When logged in, a label that matches none of these branches does nothing.
					if (id.equals("推荐人")) {
						
						activity.showLoading("检查中...");
						
						HashMap<String,String> fields = new HashMap<String,String>();
				        fields.put("PhoneNumber", activity.app.getPhoneNumber());        
				        
				        RequestConfig config = new RequestConfig(R.string.url_Check_Recommend, context, fields, new RecommendParser());
				        activity.sendRequest(config, new MineRecommendCallback(this));
				        
					} else if (id.equals("充值记录")) {
						
						startActivity(new Intent(context, RecordActivity.class));
						
					}else if (id.equals("中奖记录")) {
						
						startActivity(new Intent(context, LotteryRecordActivity.class));
						
					} else if (id.equals("意见反馈")) {
						
						startActivity(new Intent(context, FeedbackActivity.class));
					}
				}
			}
		}
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setRetainInstance(true);
    }
    
    /**
     * Each call inflates a new root, so the menu rows are added to new containers and do not pile
     * up across view recreations.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        
        context = getActivity();
        activity = (MainActivity) getActivity();   
        
        subtitleView = (TextView) rootView.findViewById(R.id.row2);
        titleView = (TextView) rootView.findViewById(R.id.row1);
        iconView = (ImageView) rootView.findViewById(R.id.imageView);
		
        accountItem = (LinearLayout) rootView.findViewById(R.id.mineAccountLayout);
	    rechargeRecordItem = (LinearLayout) rootView.findViewById(R.id.mineRecordLayout);
	    referrerItem = (LinearLayout) rootView.findViewById(R.id.mineFriendLayout);
	    faqItem = (LinearLayout) rootView.findViewById(R.id.mineFaqLayout);
	    feedbackItem = (LinearLayout) rootView.findViewById(R.id.mineFeedbackLayout);
	    versionItem = (LinearLayout) rootView.findViewById(R.id.mineVersionLayout);
	    aboutItem = (LinearLayout) rootView.findViewById(R.id.mineAboutLayout);
	    logoutButton = (Button) rootView.findViewById(R.id.logout);   
	    accountText = (TextView) rootView.findViewById(R.id.accountText);   
	    balanceText = (TextView) rootView.findViewById(R.id.balanceText);  
	    pointsText = (TextView) rootView.findViewById(R.id.pointsText);    
	    loginButton = (Button) rootView.findViewById(R.id.btnLogin);
	    balanceLabel = (TextView) rootView.findViewById(R.id.balanceLabel); 
	    refreshSpinner = (FlippingImageView) rootView.findViewById(R.id.refreshBalance);
		    
	    // Only these four views get this listener here; the menu rows get it inside addMenuItem.
	    accountItem.setOnClickListener(this);
	    loginButton.setOnClickListener(this);
	    iconView.setOnClickListener(this);
	    logoutButton.setOnClickListener(this);
	    
        // The account area is filled before the menu rows are added. The version row reads
        // activity.app at that point.
        updateView();
		
		addMenuItem(rechargeRecordItem, "充值记录");
	    addMenuItem(referrerItem, "推荐人");
	    addMenuItem(faqItem, "常见问题");
	    addMenuItem(feedbackItem, "意见反馈");
	    addMenuItem(versionItem, "版本更新");
	    addMenuItem(aboutItem, "关于我们");
        
        return rootView;
    }
    
    @Override
    public void onResume() {
	    
	    // Refreshing here updates the login state after screens such as LoginActivity return. If
	    // the balance is still not loaded, this sends another account request.
	    updateView();
	    
	    super.onResume();
	}
    
}
