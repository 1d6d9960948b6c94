/*
 * Expandable list with pull-to-refresh at the top and pull-to-load-more at the bottom. Header and
 * footer rows are hidden by negative padding equal to their measured height, and the padding
 * shrinks as the finger drags. onScroll records whether the list rests at its top or bottom;
 * onTouchEvent uses that to start a pull, tracks the drag distance and moves the row between
 * normal and willrefresh. On release it fires the matching PullListener, true for refresh and
 * false for load more. Callers must call finishLoading when the work is done to hide both rows
 * again.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

public class DynamicExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
	
	private int scrollDirection = -1;//向上-1，不变0，向下1

	private boolean pulling = false;
	private int pullStartY = -1;
	/**
	 * A pull must reach 1.5 times the row height to arm: 90px for a 60px header.
	 */
	private final float pullRatio = 1.5f;
	
	private ExpandableRefreshHeader headerView;
	private PullListener refreshListener;

	private ExpandableRefreshHeader footerView;
	private PullListener loadMoreListener;
	private boolean loading = false;
	
	public DynamicExpandableListView(Context context) {
		super(context);
		initViews(context);
	}
	
	public DynamicExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public DynamicExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context){
		headerView = new ExpandableRefreshHeader(this, context);
		footerView = new ExpandableRefreshHeader(this, context);
		// Text for each state: keep pulling, release to refresh or load, and in progress.
		headerView.setTexts("继续下拉刷新数据...","松开之后刷新数据...","正在刷新数据...");
		footerView.setTexts("继续上拉加载数据...","松开之后加载数据...","正在加载数据...");
		
		// Added as non-selectable rows so they never act as list items.
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);
		
		setOnScrollListener(this);
		
		resetHeader();
		footerView.setState(ExpandableRefreshState.normal);
		footerView.setPadding(0, 0, 0, -1*footerView.measuredHeight);
	}
	
	private void startLoadMore(){
		footerView.setState(ExpandableRefreshState.refreshing);
		footerView.setPadding(0, 0, 0, 0);
		loadMoreListener.handleTouch(false);
	}
	
	/**
	 * 通知控件结束加载
	 */
	public final void finishLoading() {
		// Resets both header and footer, so one call ends either a refresh or a load more.
		loading = false;
		resetHeader();
		footerView.setState(ExpandableRefreshState.normal);
		footerView.setPadding(0, 0, 0, -1*footerView.measuredHeight);
	}
	
	/**
	 * 设置当发生下拉操作时的响应方法和实例
	 * @param l <code>PullListener</code>
	 */
	public final void setOnRefreshListener(PullListener l) {
		refreshListener = l;
	}
	
	/**
	 * 恢复header的初始状态和隐藏
	 */
	public final void resetHeader() {
		headerView.setState(ExpandableRefreshState.normal);
		headerView.setPadding(0, -1*headerView.measuredHeight, 0, 0);
	}

	/**
	 * 设置当发生上拉加载操作时的响应方法和实例
	 * @param l <code>PullListener</code>
	 */
	public final void setOnLoadMoreListener(PullListener l) {
		loadMoreListener = l;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 判断滚动方向：向上为-1，没有动为0，向下为1
		if (firstVisibleItem == 0) {
			// 如果第一项可见，则移动方向向下
			scrollDirection = 1;
		} else if (firstVisibleItem + visibleItemCount == totalItemCount) {
			// 如果全部可见或最后一项可见，则移动方向向上（优先）
			scrollDirection = -1;
			if( loading && loadMoreListener!=null && footerView.getState()!=ExpandableRefreshState.refreshing ){
				startLoadMore();
			}
		} else {
			// Direction 0, with the list mid-way, blocks any pull; when all rows fit on screen
			// firstVisibleItem is 0, so the first branch wins and only a refresh pull can start.
			scrollDirection = 0;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if( pulling==false ){
				if( (scrollDirection==1 && refreshListener!=null && headerView.getState()==ExpandableRefreshState.normal) || 
						(scrollDirection==-1 && loadMoreListener!=null && footerView.getState()==ExpandableRefreshState.normal) ){
					pullStartY = (int)event.getY(0);
					pulling = true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if( pulling==false ){
				if( (scrollDirection==1 && refreshListener!=null && headerView.getState()==ExpandableRefreshState.normal) || 
						(scrollDirection==-1 && loadMoreListener!=null && footerView.getState()==ExpandableRefreshState.normal) ){
					// A drag that reaches the top or bottom mid-gesture starts the pull here,
					// measured from this point rather than from ACTION_DOWN.
					pullStartY = (int)event.getY(0);
					pulling = true;
				}
			} else {
				int pxDiff = ((int)event.getY(0))-pullStartY;
				if( pxDiff>0 && scrollDirection==1 ){
					// Pins the list to its first row so the drag grows the header instead of
					// scrolling the list.
					setSelection(0);
					if( pxDiff>=pullRatio*headerView.measuredHeight ){
						headerView.setState(ExpandableRefreshState.willrefresh);
					} else {
						headerView.setState(ExpandableRefreshState.normal);
					}
					// Top padding is pxDiff minus the height: a 60px header at a 30px drag gives
					// -30, half shown, and at 90px gives 30, stretched.
					headerView.setPadding(0, -1*(headerView.measuredHeight-pxDiff), 0, 0);
				} else if( scrollDirection==-1 ){
					setSelection(getCount());
					if( pxDiff<=-1*(pullRatio*footerView.measuredHeight) ){
						footerView.setState(ExpandableRefreshState.willrefresh);
					} else {
						footerView.setState(ExpandableRefreshState.normal);
					}
					// pxDiff is negative for an upward drag: with a 60px footer, -100 arms it
					// (past -90) and sets the bottom padding to 40.
					footerView.setPadding(0, 0, 0, -1*(pxDiff+footerView.measuredHeight));
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// On release, a row still in normal state snaps back to hidden; an armed row becomes
			// refreshing, shows at full height, and its listener is called.
			pulling = false;
			if( refreshListener!=null && headerView.getState()==ExpandableRefreshState.willrefresh ){
				headerView.setState(ExpandableRefreshState.refreshing);
				headerView.setPadding(0, 0, 0, 0);
				refreshListener.handleTouch(true);
			} else if( headerView.getState()==ExpandableRefreshState.normal ){
				headerView.setPadding(0, -1*headerView.measuredHeight, 0, 0);
			}
			if( loadMoreListener!=null && footerView.getState()==ExpandableRefreshState.willrefresh ){
				startLoadMore();
			} else if( footerView.getState()==ExpandableRefreshState.normal ){
				footerView.setPadding(0, 0, 0, -1*footerView.measuredHeight);
			}
			break;
		}
		// The superclass still gets every event, so normal scrolling and clicks keep working
		// alongside pulling.
		return super.onTouchEvent(event);
	}
}
