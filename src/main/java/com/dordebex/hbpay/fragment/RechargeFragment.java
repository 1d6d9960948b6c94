/*
 * Builds the home tab: an auto-scrolling advert gallery with one indicator dot per advert, a
 * three-by-three grid of entry tiles and a balance label. Tile labels come from business
 * configurations looked up by code, and balance text is refreshed on each resume from the
 * MainActivity's application state. Three tiles open the Q-coin, monthly and membership
 * activities, five show a "coming soon" toast, and tapping the balance label switches to the mine
 * tab. The gallery's timer is started through setAutoScroll on resume and stopped on destroy.
 */
package com.dordebex.hbpay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.QcoinActivity;
import com.dordebex.hbpay.act.QmemberActivity;
import com.dordebex.hbpay.act.QmonthActivity;
import com.dordebex.hbpay.adapter.AdvertAdapter;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.AdvertVo;
import com.dordebex.hbpay.vo.BusinessConfigVo;
import com.dordebex.hbpay.widget.MyGallery;

import java.util.List;

public class RechargeFragment
  extends Fragment
  implements View.OnClickListener
{
  private MainActivity activity;
  LinearLayout dotsLayout = null;
  MyGallery gallery = null;
  private LinearLayout coinLayout;
  private LinearLayout monthLayout;
  private LinearLayout memberLayout;
  private LinearLayout noticeLayout;
  private LinearLayout entry5Layout;
  private LinearLayout entry6Layout;
  private LinearLayout entry7Layout;
  private LinearLayout entry8Layout;
  private LinearLayout entry9Layout;
  private TextView balanceView;
  private View rootView;
  Context context;
  List<AdvertVo> adverts;
  int dotIndex = 0;
  
  /**
   * Created with the fragment and attached to the gallery in onCreateView.
   */
  AdapterView.OnItemClickListener itemClickListener = new RechargeAdvertClickListener(this);
  
  /**
   * Inflates one icon-and-caption item and replaces whatever the tile held, so calling it again
   * does not stack items.
   */
  private void setEntry(LinearLayout layout, int imageResId, String text)
  {
    LayoutInflater li = LayoutInflater.from(this.context);
    View item = li.inflate(R.layout.homeicon_layout, null);
    TextView itemText = (TextView)item.findViewById(R.id.tv_bottom);
    ImageView itemBg = (ImageView)item.findViewById(R.id.iv_icon);
    itemText.setText(text);
    itemBg.setImageResource(imageResId);
    layout.removeAllViews();
    layout.addView(item);
  }
  
  /**
   * The balance is updated only when the app is both initialized and confirmed; logged out, the
   * label asks for a login; logged in with the balance still loading, it keeps its previous text.
   */
  public final void refreshBalance()
  {
    if ((this.activity.app.isInitialized()) && (this.activity.app.isConfirmed()))
    {
      int balance = this.activity.app.getRetryCount();
      // A balance of 25 shows as "余额￥25".
      this.balanceView.setText("余额￥" + Integer.toString(balance));
    }
    else if (!this.activity.app.isLoggedIn())
    {
      this.balanceView.setText("登录后查看余额");
    }
  }
  
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
  }
  
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
  }
  
  public void onClick(View view)
  {
    // The balance label is the only non-tile view routed here; it switches MainActivity to the
    // mine tab.
    if (view.getId() == R.id.tv_mine) {
      this.activity.selectMineTab();
    } else {
      switch (view.getId())
      {
      case R.id.home_icon_one_one: 
        Intent intent1 = new Intent(this.context, QcoinActivity.class);
        startActivity(intent1);
        break;
      case R.id.home_icon_one_two: 
        Intent intent2 = new Intent(this.context, QmonthActivity.class);
        startActivity(intent2);
        break;
      case R.id.home_icon_one_three: 
        Intent intent3 = new Intent(this.context, QmemberActivity.class);
        startActivity(intent3);
        break;
      // The tile with id home_icon_two_two gets no click listener in onCreateView, so it has no
      // case here.
      case R.id.home_icon_two_one: 
        this.activity.showToast("info", "敬请期待！！");
        break;
      case R.id.home_icon_two_three: 
        this.activity.showToast("info", "敬请期待！！");
        break;
      case R.id.home_icon_three_one: 
        this.activity.showToast("info", "敬请期待！！");
        break;
      case R.id.home_icon_three_two: 
        this.activity.showToast("info", "敬请期待！！");
        break;
      case R.id.home_icon_three_three: 
        this.activity.showToast("info", "敬请期待！！");
      }
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The instance is kept across configuration changes; the view tree and the dots are rebuilt in
    // onCreateView.
    setRetainInstance(true);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_recharge, null);
    this.context = getActivity();
    // The host must be a MainActivity, which supplies the application state, toasts and tab
    // switching.
    this.activity = ((MainActivity)getActivity());
    this.dotsLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_focus_container));
    
    this.gallery = ((MyGallery)this.rootView.findViewById(R.id.banner_gallery));
    
    this.coinLayout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_one_one));
    
    this.monthLayout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_one_two));
    
    this.memberLayout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_one_three));
    
    this.noticeLayout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_two_one));
    
    this.entry5Layout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_two_two));
    
    this.entry6Layout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_two_three));
    
    this.entry7Layout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_three_one));
    
    this.entry8Layout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_three_two));
    
    this.entry9Layout = ((LinearLayout)this.rootView.findViewById(R.id.home_icon_three_three));
    
    this.balanceView = ((TextView)this.rootView.findViewById(R.id.tv_mine));
    
    this.gallery.setOnItemClickListener(this.itemClickListener);
    
    this.coinLayout.setOnClickListener(this);
    this.monthLayout.setOnClickListener(this);
    this.memberLayout.setOnClickListener(this);
    this.noticeLayout.setOnClickListener(this);
    this.balanceView.setOnClickListener(this);
    this.entry6Layout.setOnClickListener(this);
    this.entry7Layout.setOnClickListener(this);
    this.entry8Layout.setOnClickListener(this);
    this.entry9Layout.setOnClickListener(this);
    
    this.adverts = this.activity.app.getAdverts();
    // One indicator dot per advert
    for (int i = 0; i < this.adverts.size(); i++)
    {
      ImageView dot = new ImageView(this.context);
      
      // Each dot's id is its advert index, and all dots start with the same image.
      dot.setId(i);
      dot.setScaleType(ImageView.ScaleType.FIT_XY);
      // The size and padding are raw pixel values, not density-scaled.
      dot.setLayoutParams(new LinearLayout.LayoutParams(30, 20));
      dot.setPadding(10, 7, 10, 3);
      dot.setImageResource(R.drawable.ic_focus_select);
      this.dotsLayout.addView(dot);
    }
    // The gallery and the dots use the same advert list, so their counts match.
    this.gallery.setAdapter(new AdvertAdapter(this.context, this.adverts));
    this.gallery.setFocusable(true);
    this.gallery.setOnItemSelectedListener(new RechargeAdvertSelectedListener(this));
    
    // Codes 100, 103, 104, 105 and 106 label the Q-coin, monthly, membership, flow and phone
    // tiles; a missing configuration gives an empty label.
    CommonUtils.getInstance();BusinessConfigVo cfg100 = CommonUtils.findBusinessByCode(this.activity.app, "100");
    setEntry(this.coinLayout, R.drawable.selector_bg_icon_qcoin, cfg100 == null ? "" : cfg100.getHomeTip());
    CommonUtils.getInstance();BusinessConfigVo cfg103 = CommonUtils.findBusinessByCode(this.activity.app, "103");
    setEntry(this.monthLayout, R.drawable.selector_bg_icon_qmonth, cfg103 == null ? "" : cfg103.getHomeTip());
    CommonUtils.getInstance();BusinessConfigVo cfg104 = CommonUtils.findBusinessByCode(this.activity.app, "104");
    setEntry(this.memberLayout, R.drawable.selector_bg_icon_qmember, cfg104 == null ? "" : cfg104.getHomeTip());
    CommonUtils.getInstance();BusinessConfigVo cfg105 = CommonUtils.findBusinessByCode(this.activity.app, "105");
    setEntry(this.noticeLayout, R.drawable.selector_bg_icon_flow, cfg105 == null ? "" : cfg105.getHomeTip());
    // The vcoin, scity and more tiles always have empty labels.
    setEntry(this.entry6Layout, R.drawable.selector_bg_icon_vcoin, "");
    CommonUtils.getInstance();BusinessConfigVo cfg106 = CommonUtils.findBusinessByCode(this.activity.app, "106");
    setEntry(this.entry7Layout, R.drawable.selector_bg_icon_phone, cfg106 == null ? "" : cfg106.getHomeTip());
    setEntry(this.entry8Layout, R.drawable.selector_bg_icon_scity, "");
    setEntry(this.entry9Layout, R.drawable.selector_bg_icon_more, "");
    
    return this.rootView;
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    // The gallery timer is stopped when the fragment is destroyed; onPause and onStop leave it
    // running.
    this.gallery.stopTimer();
  }
  
  public void onPause()
  {
    super.onPause();
  }
  
  public void onResume()
  {
    // Auto-scroll is turned on before the balance refresh, on every resume.
    this.gallery.setAutoScroll(true);
    refreshBalance();
    super.onResume();
  }
  
  public void onStart()
  {
    super.onStart();
  }
  
  public void onStop()
  {
    super.onStop();
  }
}
