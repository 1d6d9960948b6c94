/*
 * Shows the signed-in user's QQ monthly subscription and opens the cancel screen. refreshState
 * runs on view creation and on every resume. Signed out, it shows a login prompt and turns the
 * button into a login button; signed in, it requests the subscription state, and the
 * QmonthMineCallback receives the response. The cancel flow reads the QQ number, price and state
 * back from the displayed text views, so it passes whatever the last response put there.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.act.LoginActivity;
import com.dordebex.hbpay.act.QmonthActivity;
import com.dordebex.hbpay.act.QmonthCancelActivity;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.response.QMonthParser;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.HashMap;

public class QmonthMineFragment
  extends Fragment
  implements View.OnClickListener
{
  private QmonthActivity activity;
  private ECApplication app;
  Context context;
  TextView qqLabelView;
  TextView qqNumberView;
  TextView priceView;
  TextView payTimeView;
  TextView stateView;
  TextView nextPayView;
  TextView endTimeView;
  TextView tipView;
  Button cancelButton;
  LinearLayout loggedOutLayout;
  LinearLayout loggedInLayout;
  private View rootView;
  TextView loginTipView;
  String loginName;
  
  /**
   * The login name is read again on each call, so a login made in another activity is used on the
   * next resume.
   */
  private void refreshState()
  {
    this.loginName = PrefsUtil.getPref(this.context, "loginName");
    this.cancelButton.setVisibility(View.VISIBLE);
    if (!this.app.isInitialized())
    {
      // Only the signed-out branch sets the two layouts here; the signed-in branch leaves them to
      // the callback.
      this.loggedOutLayout.setVisibility(View.VISIBLE);
      this.loggedInLayout.setVisibility(View.GONE);
      this.loginTipView.setText("请先登录后操作！！");
      this.cancelButton.setText("登录");
    }
    else
    {
      HashMap<String, String> data = new HashMap<String, String>();
      data.put("PhoneNumber", this.loginName);
      
      RequestConfig config = new RequestConfig(R.string.url_CheckQQPerMonth, this.context, 
        data, new QMonthParser());
      // The final argument is false here, while the rebate request in QmonthHandleFragment passes
      // true.
      this.activity.sendRequest(config, new QmonthMineCallback(this), 
        false);
    }
  }
  
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_Cancel: 
      // The same button serves as login while signed out, matching the "登录" label set by
      // refreshState.
      if (!this.app.isInitialized())
      {
        Intent intent0 = new Intent(this.context, LoginActivity.class);
        startActivity(intent0);
        return;
      }
      // The extras are taken from the on-screen text, decoded and trimmed, under the keys the
      // cancel screen reads.
      Intent intent = new Intent(this.context, QmonthCancelActivity.class);
      intent.putExtra("qqNumber", 
        CommonUtils.decodeUrlTrimmed(this.qqNumberView.getText().toString()));
      intent.putExtra("qqPrice", 
        CommonUtils.decodeUrlTrimmed(this.priceView.getText().toString()));
      intent.putExtra("currentState", 
        CommonUtils.decodeUrlTrimmed(this.stateView.getText().toString()));
      startActivity(intent);
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The instance is kept across configuration changes; views and the request are rebuilt in
    // onCreateView.
    setRetainInstance(true);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_qmonth_mine, null);
    this.context = getActivity();
    this.activity = ((QmonthActivity)getActivity());
    this.app = this.activity.app;
    this.loggedOutLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_Qqtip));
    
    this.loggedInLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_Qqmonth));
    
    this.loginTipView = ((TextView)this.rootView.findViewById(R.id.tv_Tip));
    
    this.qqLabelView = ((TextView)this.rootView.findViewById(R.id.tv_Phonenumber));
    this.qqNumberView = ((TextView)this.rootView.findViewById(R.id.tv_Qqnumber));
    this.priceView = ((TextView)this.rootView.findViewById(R.id.tv_Qqprice));
    this.payTimeView = ((TextView)this.rootView.findViewById(R.id.tv_Paymoney));
    this.stateView = ((TextView)this.rootView.findViewById(R.id.tv_Currentstate));
    this.nextPayView = ((TextView)this.rootView.findViewById(R.id.tv_Currentpay));
    this.endTimeView = ((TextView)this.rootView.findViewById(R.id.tv_Handleday));
    this.tipView = ((TextView)this.rootView.findViewById(R.id.tv_Cancelday));
    this.cancelButton = ((Button)this.rootView.findViewById(R.id.btn_Cancel));
    
    refreshState();
    this.cancelButton.setOnClickListener(this);
    return this.rootView;
  }
  
  public void onResume()
  {
    super.onResume();
    // Running on each resume makes the state reflect a login or cancellation done in another
    // activity.
    refreshState();
  }
  
  public void onStart()
  {
    super.onStart();
  }
}
