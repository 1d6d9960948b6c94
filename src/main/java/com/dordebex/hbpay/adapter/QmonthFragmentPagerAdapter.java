/*
 * Pages fragments in a ViewPager. The first time a page is needed, its fragment is added to the
 * FragmentManager without a container, and the fragment's view is then placed into the pager
 * directly. The constructor installs this object as both the pager's adapter and its page change
 * listener, so constructing it wires the pager. On each page switch it calls onPause on the
 * previous fragment and onResume on the new one if it is added, and tracks the current page in
 * currentPosition.
 */
package com.dordebex.hbpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class QmonthFragmentPagerAdapter extends PagerAdapter implements
		ViewPager.OnPageChangeListener {

	private EmptyHolder pageListener;
	
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	private int currentPosition=0;
	private ViewPager viewPager;
	public QmonthFragmentPagerAdapter(FragmentManager fm,ViewPager viewPager,List<Fragment> fragments) {
		this.fragments = fragments;
		this.fragmentManager=fm;
		this.viewPager=viewPager;
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view is detached; the fragment stays added to the manager, so returning to the
		// page reattaches the same view.
		container.removeView(fragments.get(position).getView());
		
	}
	@Override
	public int getCount() {
		return fragments.size();
	}
	
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		Fragment fragment=fragments.get(position);
		if(!fragment.isAdded()){
			FragmentTransaction ft=fragmentManager.beginTransaction();
			// The tag is the fragment's simple class name, so two fragments of the same class
			// share one tag.
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commit();
			// Runs the add at once so the fragment's view exists before getView is read below;
			// after commit alone, the transaction is only queued.
			fragmentManager.executePendingTransactions();
		}
		
		// A view that already has a parent is not added again, since adding a view with a parent
		// throws.
		if(fragment.getView().getParent()==null){
			container.addView(fragment.getView());
		}
		
		// The page key is the fragment's view, which isViewFromObject matches by identity.
		return fragment.getView();
	}
	
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}
	public void onPageScrollStateChanged(int state) {
		if(this.pageListener!=null){
			EmptyHolder listener = this.pageListener;
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if(this.pageListener!=null){
			EmptyHolder listener = this.pageListener;
		}
	}

	public void onPageSelected(int position) {
		// Lifecycle methods are called directly. currentPosition starts at 0, so the first page
		// switch pauses fragment 0.
		fragments.get(currentPosition).onPause();
		if(fragments.get(position).isAdded()){
			fragments.get(position).onResume();
		}
		currentPosition=position;
		if(this.pageListener!=null){
			EmptyHolder listener = this.pageListener;
		}
	}

	
}
