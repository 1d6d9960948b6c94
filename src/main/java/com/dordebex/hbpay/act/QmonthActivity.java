/*
 * Hosts a two-page ViewPager whose pages are kept in step with a two-button RadioGroup, and gives
 * its pages shared helpers for a loading dialog, custom toasts and background requests. Checking a
 * tab moves the pager, and swiping the pager checks the matching tab, so either control drives the
 * other. sendRequest wraps a RequestConfig and callback in a MonthResponseHandler and a
 * QmonthQueryTask, records the task and submits it to the shared ThreadPoolManager. The back
 * button finishes the activity.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.adapter.QmonthFragmentPagerAdapter;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.fragment.QmonthHandleFragment;
import com.dordebex.hbpay.fragment.QmonthMineFragment;
import com.dordebex.hbpay.util.ThreadPoolManager;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class QmonthActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	private ViewPager pager;
	private RadioGroup tabGroup;
	public ECApplication app;
	private RadioButton handleTab, mineTab;
	private Fragment mineFragment, handleFragment;
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	
	private ThreadPoolManager manager;
	/**
	 * Every task submitted through sendRequest is added here; this class never removes one.
	 * Vector's methods are synchronized.
	 */
	List<QmonthQueryTask> requests;
	
	private TextView backButton, titleText;
	private ImageView logoView;
	
	/**
	 * Created lazily by the first cancelable sendRequest and reused by later ones; null until
	 * then.
	 */
	protected LoadingDialog loadingDialog;
	
	
	

	public QmonthActivity() {
		super();
		requests = new Vector<QmonthQueryTask>();
		// The pool comes from ThreadPoolManager.getInstance(), so every instance submits to
		// whatever pool that returns.
		manager = ThreadPoolManager.getInstance();
	}

	
	
	/**
	 * Does nothing if no cancelable request has created the dialog yet.
	 */
	public final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	
	
	
	/**
	 * With cancelable true, the loading dialog is created once (only while the activity is not
	 * finishing) and shown before the task is queued. With false, no dialog is touched. This
	 * activity is passed twice to both the handler and the task.
	 */
	public final void sendRequest(RequestConfig requestConfig, ResultCallback callback, boolean cancelable) {
		if (cancelable) {
			if (!isFinishing() && loadingDialog == null) {
				loadingDialog = new LoadingDialog(QmonthActivity.this, "");
			}
			loadingDialog.show();
		}
		
		MonthResponseHandler myHandler = new MonthResponseHandler(this,this, callback, requestConfig);
		QmonthQueryTask request = new QmonthQueryTask(this,this, requestConfig, myHandler);
		requests.add(request);
		manager.execute(request);
	}
	
	/**
	 * The icon defaults to info; a status of "error" or "correct", in any case, replaces it, and
	 * any other status keeps info. For example, "Error" gives hub_error. status must not be null,
	 * because equalsIgnoreCase is called on it.
	 */
	public final void showToast(String status,String message){
		LayoutInflater inflater = getLayoutInflater();  
	    View layout = inflater.inflate(R.layout.toast,(ViewGroup) findViewById(R.id.toast_layout_root));  
	    ImageView image = (ImageView) layout.findViewById(R.id.image);  
	    image.setImageResource(R.drawable.hub_info);  
	    if(status.equalsIgnoreCase("error")){
	    	image.setImageResource(R.drawable.hub_error);    	
	    }
	    if(status.equalsIgnoreCase("correct")){
	    	image.setImageResource(R.drawable.hub_correct);       
	    }
	    TextView text = (TextView) layout.findViewById(R.id.text);  
	    text.setText(message);  
	    Toast toast = new Toast(getApplicationContext());  
	    toast.setGravity(Gravity.CENTER, 0, 0);  
	    toast.setDuration(Toast.LENGTH_SHORT);  
	    toast.setView(layout);  
	    toast.show(); 
	}
	
	
	/**
	 * rbHandle selects page 0 and rbMine page 1, with no scroll animation; other ids are ignored.
	 * These indices must match the order of the fragments list.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rbHandle:
			pager.setCurrentItem(0, false);
			break;

		case R.id.rbMine:
			pager.setCurrentItem(1, false);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			this.finish();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qmonth_activity);
		
		app = (ECApplication) getApplicationContext();
		getIntent();
		
		
		fragments = new ArrayList<Fragment>();
		fragmentManager = getSupportFragmentManager();
		pager = (ViewPager) this.findViewById(R.id.vpContainer);
		tabGroup = (RadioGroup) this.findViewById(R.id.rgTabGroup);
		handleTab = (RadioButton) this.findViewById(R.id.rbHandle);
		mineTab =  (RadioButton) this.findViewById(R.id.rbMine);
		backButton = (TextView) findViewById(R.id.btnBack);
		titleText = (TextView) findViewById(R.id.tvTitle);
		logoView = (ImageView) findViewById(R.id.imgTitleIcon);
		
		
		
		
		mineFragment = new QmonthMineFragment();
		handleFragment = new QmonthHandleFragment();
		
		fragments.add(handleFragment);
		fragments.add(mineFragment);
		// The list order fixes the page indices: handle is 0 and mine is 1.
		pager.setAdapter(new QmonthFragmentPagerAdapter(fragmentManager, pager, fragments));
		pager.setCurrentItem(0);
		// No listener is set yet, so this initial check does not call onCheckedChanged.
		tabGroup.check(R.id.rbHandle);
		
		
		
		
		logoView.setVisibility(View.GONE);
		titleText.setText("Q币包月");
		
		
		
		// Listeners are attached last, so the initial setCurrentItem and check above do not pass
		// through the handlers.
		tabGroup.setOnCheckedChangeListener(this);
		pager.setOnPageChangeListener(this);
		backButton.setOnClickListener(this);
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Mirrors a swipe into the tab group. Checking the button fires onCheckedChanged, which sets
	 * the pager to the page it is already on.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			tabGroup.check(R.id.rbHandle);
			break;

		case 1:
			tabGroup.check(R.id.rbMine);
			break;
		}
	}
}
