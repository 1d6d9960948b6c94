package com.dordebex.hbpay.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.adapter.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：三页介绍，最后一页的按钮进入主界面，之后不再显示
 */
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private ImageView[] points;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_guide);
		LayoutInflater inflater = getLayoutInflater();
		List<View> views = new ArrayList<View>();
		views.add(inflater.inflate(R.layout.fragment_guide1, null));
		views.add(inflater.inflate(R.layout.fragment_guide2, null));
		View last = inflater.inflate(R.layout.fragment_guide3, null);
		views.add(last);
		last.findViewById(R.id.btn_active_enter).setOnClickListener(this);
		points = new ImageView[] { (ImageView) findViewById(R.id.page0),
				(ImageView) findViewById(R.id.page1), (ImageView) findViewById(R.id.page2) };
		ViewPager pager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
		pager.setAdapter(new GuidePageAdapter(views));
		pager.setOnPageChangeListener(this);
		onPageSelected(0);
	}

	// 当前页的指示点高亮
	public void onPageSelected(int position) {
		for (int i = 0; i < points.length; i++) {
			points[i].setImageResource(i == position ? R.drawable.guide_point_sel : R.drawable.guide_point_nor);
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}

	// 记住已浏览引导页，进入主界面
	public void onClick(View v) {
		getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putBoolean("appGuideBrowsed", true).commit();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
