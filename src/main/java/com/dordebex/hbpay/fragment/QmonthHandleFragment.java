/*
 * Lets the user order a QQ monthly package. Four option tiles map to product ids, and the chosen
 * tile's RebateVo supplies the face value and the amount to pay. The confirm button checks the QQ
 * number, login and balance, then opens QmonthHandleActivity with those values. onResume fills
 * rebates with four defaults and sends the rebate request once per load cycle, guarded by
 * dataLoaded. onStop clears that flag only when the app has left the foreground, so the next
 * resume loads again.
 */
package com.dordebex.hbpay.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.act.LoginActivity;
import com.dordebex.hbpay.act.QmonthActivity;
import com.dordebex.hbpay.act.QmonthHandleActivity;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.response.RebateParser;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.ProductVo;
import com.dordebex.hbpay.vo.RebateVo;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QmonthHandleFragment
  extends Fragment
  implements View.OnClickListener
{
  /**
   * Price entries looked up by product id in findRebate; onResume fills it with four defaults
   * before any tile can be tapped.
   */
  List<RebateVo> rebates;
  private Context context;
  QmonthActivity activity;
  private ECApplication app;
  EditText qqInput;
  Button clearButton;
  private TextView summaryView;
  private LinearLayout option1Layout;
  private LinearLayout option2Layout;
  private LinearLayout option3Layout;
  LinearLayout option4Layout;
  private Button submitButton;
  private TextView tipView;
  /**
   * Set only by selectOption; it stays null until a tile is tapped and is passed on as the objID
   * extra.
   */
  private String selectedProductId;
  private String denominationText;
  /**
   * Amount shown in the summary, checked against the balance and passed on as the payMoney extra.
   */
  private String payMoney;
  private SpannableString summaryText;
  private TextView option1Title;
  private TextView option2Title;
  private TextView option3Title;
  private TextView option4Title;
  TextView option1Price;
  TextView option2Price;
  TextView option3Price;
  TextView option4Price;
  private TextView extraTipView;
  private View rootView;
  private String loginName;
  /**
   * True once the rebate request has been sent; while it is true onResume does nothing, and onStop
   * resets it when the app goes to the background.
   */
  protected boolean dataLoaded;
  
  /**
   * The submit button is enabled only while the decoded, trimmed QQ input is non-empty;
   * onCreateView calls this so the button matches the prefilled number.
   */
  final void updateSubmitState()
  {
    String qq = CommonUtils.decodeUrlTrimmed(this.qqInput.getText().toString());
    if (qq.equals("")) {
      this.submitButton.setEnabled(false);
    } else {
      this.submitButton.setEnabled(true);
    }
  }
  
  /**
   * Resets all four tiles to the unselected look (gray background, plain icon, orange price), then
   * highlights only the tapped one and records its product id. Tiles map in the order 10, 20, 30,
   * 50 to ids 1605003, 1605004, 1605001 and 1605002, which match the defaults built in onResume.
   */
  void selectOption(View view)
  {
    KeyboardUtil.hideKeyboard(this.activity, view);
    Drawable noSelected = 
      getResources().getDrawable(R.drawable.icon_q);
    // Compound drawables need explicit bounds; here they are set to the drawable's own minimum
    // size.
    noSelected.setBounds(0, 0, noSelected.getMinimumWidth(), 
      noSelected.getMinimumHeight());
    Drawable selected = 
      getResources().getDrawable(R.drawable.icon_q_white);
    selected.setBounds(0, 0, selected.getMinimumWidth(), 
      selected.getMinimumHeight());
    this.option1Layout.setBackgroundResource(R.drawable.yt_shape_gray);
    this.option1Title.setCompoundDrawables(noSelected, null, null, null);
    this.option1Price.setTextColor(getResources().getColor(
      R.color.yt_orange));
    this.option2Layout.setBackgroundResource(R.drawable.yt_shape_gray);
    this.option2Title.setCompoundDrawables(noSelected, null, null, null);
    this.option2Price.setTextColor(getResources().getColor(
      R.color.yt_orange));
    this.option3Layout.setBackgroundResource(R.drawable.yt_shape_gray);
    this.option3Title.setCompoundDrawables(noSelected, null, null, null);
    this.option3Price.setTextColor(getResources().getColor(
      R.color.yt_orange));
    this.option4Layout.setBackgroundResource(R.drawable.yt_shape_gray);
    this.option4Title.setCompoundDrawables(noSelected, null, null, null);
    this.option4Price.setTextColor(getResources().getColor(
      R.color.yt_orange));
    switch (view.getId())
    {
    case R.id.ll_Qcoin10: 
      this.selectedProductId = "1605003";
      this.option1Layout.setBackgroundResource(R.drawable.yt_shape_btn_orange);
      this.option1Title.setCompoundDrawables(selected, null, null, null);
      this.option1Price.setTextColor(getResources().getColor(
        R.color.yt_white));
      break;
    case R.id.ll_Qcoin20: 
      this.selectedProductId = "1605004";
      this.option2Layout.setBackgroundResource(R.drawable.yt_shape_btn_orange);
      this.option2Title.setCompoundDrawables(selected, null, null, null);
      this.option2Price.setTextColor(getResources().getColor(
        R.color.yt_white));
      break;
    case R.id.ll_Qcoin30: 
      this.selectedProductId = "1605001";
      this.option3Layout.setBackgroundResource(R.drawable.yt_shape_btn_orange);
      this.option3Title.setCompoundDrawables(selected, null, null, null);
      this.option3Price.setTextColor(getResources().getColor(
        R.color.yt_white));
      break;
    case R.id.ll_Qcoin50: 
      this.selectedProductId = "1605002";
      this.option4Layout.setBackgroundResource(R.drawable.yt_shape_btn_orange);
      this.option4Title.setCompoundDrawables(selected, null, null, null);
      this.option4Price.setTextColor(getResources().getColor(
        R.color.yt_white));
      break;
    }
    // The lookup depends on rebates holding the selected id, which the four defaults from onResume
    // provide.
    RebateVo rebate = findRebate(this.selectedProductId);
    
    this.denominationText = CommonUtils.decodeUrlTrimmed(rebate.getDenomination());
    
    this.payMoney = CommonUtils.decodeUrlTrimmed(rebate.getPayMoney());
    // With denomination "10" and pay money "10.00", this gives "QQ包月10元 实付金额10.00元".
    this.summaryText = new SpannableString("QQ包月" + this.denominationText + "元 " + "实付金额" + this.payMoney + "元");
    
    ForegroundColorSpan fcs = new ForegroundColorSpan(
      getResources().getColor(R.color.biger_font_blue));
    // Offset 7 is just past "QQ包月10元", so for a two-digit value the styling covers " 实付金额10.00元".
    // The length check keeps the start index inside the text, and 33 is
    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
    if (this.summaryText.length() > 8)
    {
      this.summaryText.setSpan(fcs, 7, this.summaryText.length(), 
        33);
      this.summaryText.setSpan(new RelativeSizeSpan(1.3F), 7, 
        this.summaryText.length(), 33);
    }
    this.summaryView.setText(this.summaryText);
  }
  
  /**
   * Linear scan that returns the first entry whose product id matches case-insensitively, or null
   * if there is none.
   */
  protected final RebateVo findRebate(String productId)
  {
    for (RebateVo rebate : this.rebates) {
      if (rebate.getProductId().equalsIgnoreCase(productId)) {
        return rebate;
      }
    }
    return null;
  }
  
  public void onClick(View view)
  {
    switch (view.getId())
    {
    // The clear button only empties the input.
    case R.id.btn_Delnum: 
      this.qqInput.setText("");
      break;
    case R.id.ll_Qcoin10: 
    case R.id.ll_Qcoin20: 
    case R.id.ll_Qcoin30: 
    case R.id.ll_Qcoin50: 
      selectOption(view);
      break;
    case R.id.btn_Confirm: 
      // The checks run in order and each one stops the flow: empty number, bad QQ or email format,
      // app not initialized (open the login screen), then the balance check.
      KeyboardUtil.hideKeyboard(this.activity, view);
      String qqNumber = CommonUtils.decodeUrlTrimmed(this.qqInput.getText()
        .toString());
      if (qqNumber.equals(""))
      {
        this.activity.showToast("error", "请输入QQ号码！");
        return;
      }
      if (!InputValidator.isQqOrEmail(qqNumber))
      {
        this.activity.showToast("error", "QQ号码格式不正确！");
        return;
      }
      if (!this.app.isInitialized())
      {
        startActivity(new Intent(this.context, LoginActivity.class));
        return;
      }
      // Continues only when CommonUtils.isOutOfRange returns true for the app's getRetryCount()
      // and payMoney; otherwise the insufficient-balance toast is shown.
      if (!CommonUtils.isOutOfRange(this.app.getRetryCount(), 
        this.payMoney))
      {
        this.activity.showToast("error", "余额不足，请先充值！");
        return;
      }
      // The confirm screen gets the number, face value, pay amount and product id under the keys
      // it reads.
      Intent confirmIntent = new Intent(this.context, 
        QmonthHandleActivity.class);
      confirmIntent.putExtra("qqNumber", qqNumber);
      confirmIntent.putExtra("qqPrice", this.denominationText);
      confirmIntent.putExtra("payMoney", this.payMoney);
      confirmIntent.putExtra("objID", this.selectedProductId);
      startActivity(confirmIntent);
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The instance is kept across configuration changes, so rebates, dataLoaded and the selection
    // survive while views are rebuilt in onCreateView.
    setRetainInstance(true);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_qmonth_handle, null);
    this.context = getActivity();
    this.activity = ((QmonthActivity)getActivity());
    // The application object comes from the host activity, so this fragment has to be hosted by a
    // QmonthActivity.
    this.app = this.activity.app;
    this.qqInput = ((EditText)this.rootView.findViewById(R.id.et_Qqnum));
    
    this.clearButton = ((Button)this.rootView.findViewById(R.id.btn_Delnum));
    this.summaryView = ((TextView)this.rootView.findViewById(R.id.tv_Discounttip));
    this.option1Layout = ((LinearLayout)this.rootView.findViewById(R.id.ll_Qcoin10));
    
    this.option1Title = ((TextView)this.rootView.findViewById(R.id.tv_Qprice10));
    this.option1Price = ((TextView)this.rootView.findViewById(R.id.tv_Qpay10));
    this.option2Layout = ((LinearLayout)this.rootView.findViewById(R.id.ll_Qcoin20));
    
    this.option2Title = ((TextView)this.rootView.findViewById(R.id.tv_Qprice20));
    this.option2Price = ((TextView)this.rootView.findViewById(R.id.tv_Qpay20));
    this.option3Layout = ((LinearLayout)this.rootView.findViewById(R.id.ll_Qcoin30));
    
    this.option3Title = ((TextView)this.rootView.findViewById(R.id.tv_Qprice30));
    this.option3Price = ((TextView)this.rootView.findViewById(R.id.tv_Qpay30));
    this.option4Layout = ((LinearLayout)this.rootView.findViewById(R.id.ll_Qcoin50));
    
    this.option4Title = ((TextView)this.rootView.findViewById(R.id.tv_Qprice50));
    this.option4Price = ((TextView)this.rootView.findViewById(R.id.tv_Qpay50));
    this.submitButton = ((Button)this.rootView.findViewById(R.id.btn_Confirm));
    
    this.tipView = ((TextView)this.rootView.findViewById(R.id.tv_Paytip));
    this.extraTipView = ((TextView)this.rootView.findViewById(R.id.tv_Servicephone));
    
    // The stored login name becomes the PhoneNumber parameter of the rebate request in onResume.
    this.loginName = PrefsUtil.getPref(this.context, "loginName");
    this.loginName = CommonUtils.decodeUrlTrimmed(this.loginName);
    
    // The last stored QQ number is prefilled, and the clear button is shown only when there is
    // one.
    String qqNumber = PrefsUtil.getPref(this.context, "qqNumber");
    this.qqInput.setText(CommonUtils.decodeUrlTrimmed(qqNumber));
    if (CommonUtils.decodeUrlTrimmed(qqNumber).equals("")) {
      this.clearButton.setVisibility(View.INVISIBLE);
    } else {
      this.clearButton.setVisibility(View.VISIBLE);
    }
    updateSubmitState();
    // The service-phone view is always hidden here; only the tip view is driven by data.
    this.extraTipView.setVisibility(View.GONE);
    // The charge tip comes from the product configured for business "103"; if that product is
    // missing or its tip is empty, the tip view is hidden.
    CommonUtils.getInstance();ProductVo product = CommonUtils.findProductById(this.app, "103");
    if ((product != null) && (!TextUtils.isEmpty(product.getChargeTipContent())))
    {
      this.tipView.setVisibility(View.VISIBLE);
      this.tipView.setText(product.getChargeTipContent());
    }
    else
    {
      this.tipView.setVisibility(View.GONE);
    }
    this.clearButton.setOnClickListener(this);
    this.option1Layout.setOnClickListener(this);
    this.option2Layout.setOnClickListener(this);
    this.option3Layout.setOnClickListener(this);
    this.option4Layout.setOnClickListener(this);
    this.submitButton.setOnClickListener(this);
    // The watcher is handed this fragment so it can reach qqInput, clearButton and
    // updateSubmitState.
    this.qqInput.addTextChangedListener(new QmonthHandleTextWatcher(this));
    
    return this.rootView;
  }
  
  public void onResume()
  {
    if (!this.dataLoaded)
    {
      // The defaults charge exactly the face value (for example, denomination "50" costs "50.00"),
      // so a tile can be priced even before the response arrives.
      this.rebates = new ArrayList<RebateVo>();
      RebateVo rebate1 = new RebateVo();
      rebate1.setBusId("103");
      rebate1.setDenomination("10");
      rebate1.setPayMoney("10.00");
      rebate1.setPayTip("");
      rebate1.setProductId("1605003");
      this.rebates.add(rebate1);
      RebateVo rebate2 = new RebateVo();
      rebate2.setBusId("103");
      rebate2.setDenomination("20");
      rebate2.setPayMoney("20.00");
      rebate2.setPayTip("");
      rebate2.setProductId("1605004");
      this.rebates.add(rebate2);
      RebateVo rebate3 = new RebateVo();
      rebate3.setBusId("103");
      rebate3.setDenomination("30");
      rebate3.setPayMoney("30.00");
      rebate3.setPayTip("");
      rebate3.setProductId("1605001");
      this.rebates.add(rebate3);
      RebateVo rebate4 = new RebateVo();
      rebate4.setBusId("103");
      rebate4.setDenomination("50");
      rebate4.setPayMoney("50.00");
      rebate4.setPayTip("");
      rebate4.setProductId("1605002");
      this.rebates.add(rebate4);
      
      // The per-tile price labels stay hidden until something else makes them visible.
      this.option1Price.setVisibility(View.GONE);
      this.option2Price.setVisibility(View.GONE);
      this.option3Price.setVisibility(View.GONE);
      this.option4Price.setVisibility(View.GONE);
      
      // The request carries the login name, business "103" and the QQ number currently in the
      // input.
      HashMap<String, String> data = new HashMap<String, String>();
      data.put("PhoneNumber", this.loginName);
      data.put("BusId", "103");
      data.put("TargetNumber", 
        CommonUtils.decodeUrlTrimmed(this.qqInput.getText()
        .toString()));
      RequestConfig config = new RequestConfig(R.string.url_Rebate, this.context, data, 
        new RebateParser());
      this.activity.sendRequest(config, new QmonthHandleCallback(this), true);
      
      // Set right after sending, so a resume while the request is still pending does not send it
      // again.
      this.dataLoaded = true;
    }
    super.onResume();
  }
  
  public void onStart()
  {
    super.onStart();
  }
  
  public void onStop()
  {
    boolean pressStatus = false;
    
    // "activity" is Context.ACTIVITY_SERVICE; the loop looks for this app's own process among the
    // running processes.
    ActivityManager am = (ActivityManager)this.activity
      .getApplicationContext().getSystemService("activity");
    String packageName = this.activity.getApplicationContext()
      .getPackageName();
    
    // Reload the data on next resume once the app has left the foreground
    List<ActivityManager.RunningAppProcessInfo> appProcessList = am
      .getRunningAppProcesses();
    if (appProcessList != null) {
      for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList)
      {
        if (appProcess.processName.equals(packageName)) {
          // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Stopping while the app is still in
          // the foreground, for example when another of its activities opens, keeps the loaded
          // data.
          if (appProcess.importance == 100)
          {
            pressStatus = true;
            break;
          }
        }
      }
    }
    if (!pressStatus) {
      this.dataLoaded = false;
    }
    super.onStop();
  }
}
