package com.dordebex.hbpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的列表，ListView 版的 DynamicExpandableListView
 */
public class DynamicListView extends ListView implements AbsListView.OnScrollListener {

	private int scrollDirection = -1;//向上-1，不变0，向下1

	private boolean pulling = false;
	private int pullStartY = -1;
	private final float pullRatio = 1.5f;

	private ListRefreshHeader headerView;
	private ListRefreshHeader footerView;
	private ExpandablePullListener pullListener;

	public DynamicListView(Context context) {
		super(context);
		initViews(context);
	}

	public DynamicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		headerView = new ListRefreshHeader(this, context);
		footerView = new ListRefreshHeader(this, context);
		headerView.setTexts("继续下拉刷新数据...", "松开之后刷新数据...", "正在刷新数据...");
		footerView.setTexts("继续上拉加载数据...", "松开之后加载数据...", "正在加载数据...");
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);
		setOnScrollListener(this);
		reset();
	}

	/**
	 * 设置下拉（参数 true）和上拉（参数 false）时的响应
	 */
	public final void setPullListener(ExpandablePullListener l) {
		pullListener = l;
	}

	public final void setOnRefreshListener(ExpandablePullListener l) {
		setPullListener(l);
	}

	/** 恢复 header 和 footer 的初始状态并隐藏 */
	public final void reset() {
		stopRefresh();
		stopLoadMore();
	}

	public final void finishLoading() {
		reset();
	}

	public final void stopRefresh() {
		headerView.setState(ListRefreshState.normal);
		headerView.setPadding(0, -1 * headerView.measuredHeight, 0, 0);
	}

	public final void stopLoadMore() {
		footerView.setState(ListRefreshState.normal);
		footerView.setPadding(0, 0, 0, -1 * footerView.measuredHeight);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {
			scrollDirection = 1;
		} else if (firstVisibleItem + visibleItemCount == totalItemCount) {
			scrollDirection = -1;
		} else {
			scrollDirection = 0;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (!pulling) {
				if (pullListener != null && ((scrollDirection == 1 && headerView.getState() == ListRefreshState.normal)
						|| (scrollDirection == -1 && footerView.getState() == ListRefreshState.normal))) {
					pullStartY = (int) event.getY(0);
					pulling = true;
				}
			} else {
				int pxDiff = ((int) event.getY(0)) - pullStartY;
				if (pxDiff > 0 && scrollDirection == 1) {
					headerView.setState(pxDiff >= pullRatio * headerView.measuredHeight
							? ListRefreshState.willrefresh : ListRefreshState.normal);
					headerView.setPadding(0, -1 * (headerView.measuredHeight - pxDiff), 0, 0);
				} else if (scrollDirection == -1) {
					footerView.setState(pxDiff <= -1 * (pullRatio * footerView.measuredHeight)
							? ListRefreshState.willrefresh : ListRefreshState.normal);
					footerView.setPadding(0, 0, 0, -1 * (pxDiff + footerView.measuredHeight));
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			pulling = false;
			if (headerView.getState() == ListRefreshState.willrefresh) {
				headerView.setState(ListRefreshState.refreshing);
				headerView.setPadding(0, 0, 0, 0);
				pullListener.handleTouch(true);
			} else if (headerView.getState() == ListRefreshState.normal) {
				stopRefresh();
			}
			if (footerView.getState() == ListRefreshState.willrefresh) {
				footerView.setState(ListRefreshState.refreshing);
				footerView.setPadding(0, 0, 0, 0);
				pullListener.handleTouch(false);
			} else if (footerView.getState() == ListRefreshState.normal) {
				stopLoadMore();
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
