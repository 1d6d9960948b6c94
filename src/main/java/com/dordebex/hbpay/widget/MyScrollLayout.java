/*
 * Horizontal pager: children are laid out side by side, each one view-width wide, and the view
 * scrolls between them. During a drag the content follows the finger directly. On release, the
 * fling speed or the nearest position picks a page, and scrollToPage animates there through the
 * Scroller while computeScroll applies each step. currentPage is the one page index shared by
 * measuring, flinging and the PageListener callbacks.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.dordebex.hbpay.listener.PageListener;

/**
 * 按页横向滑动的布局控件
 */
public class MyScrollLayout extends ViewGroup {
	
	
	private Scroller scroller;
	private int initialPage = 0;
	private PageListener listener;
	

	/**
	 * Index of the page being shown; onMeasure scrolls back to it whenever the view is
	 * re-measured.
	 */
	private int currentPage;
	/**
	 * downX and upX together let ACTION_UP tell a tap apart from a drag.
	 */
	private float downX = 0;
	private float upX = 0;
	/**
	 * Finger position at the last applied move, so each move scrolls only by the newly travelled
	 * distance.
	 */
	private float lastX;
	private VelocityTracker velocityTracker;
	public MyScrollLayout(Context context) {
		super(context);
		
		
		init(context);
	}

	public MyScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}

	public MyScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}

	/**
	 * 滚动到最近的一页，超过一半移动到下一页
	 */
	private void snapToNearestPage() {
		
		int pageWidth = getWidth();
		
		// Adding half a page before dividing rounds to the nearest page: with width 480, scroll
		// 250 gives (250+240)/480 = 1, while scroll 230 gives 0.
		int page = (getScrollX()+(pageWidth/2))/pageWidth;
		
		// scrollToPage clamps the index and animates at 2 ms per pixel, so a full 480-pixel page
		// takes 960 ms.
		scrollToPage(page);
		
	}
	
	
	/**
	 * 滚动到指定界面
	 * 使用scroller.startScroll而不是直接scroll是为了动画效果，
	 * 要注意scroller只是返回一系列的位置，要让ViewGroup的scrollTo方法来重绘，达到平滑的效果
	 * 调用scroller.startScroll( )以后会触发computeScroll( )方法，而该方法在ViewGroup为空方法，所以需要重载之
	 * @param page
	 */
	private void scrollToPage(int page){
		// 防止越界
		int newPage = Math.max(0, Math.min(page, getChildCount()-1));
		// 只有当前位置不在目标页时才滚动
		if(getScrollX() != newPage*getWidth()){
			// 需要移动的距离 1屏幕宽度等于1页
			final int delta = newPage*getWidth()-getScrollX();
			
			// 滚动时长与移动距离成正比
			scroller.startScroll(getScrollX(), 0, delta, 0,Math.abs(delta)*2);
			// 设置当前页
			currentPage = newPage;
			// 因为重写了computeScroll方法，所以在调用startScroll之后会动画滚动（其实是重绘了多次）
			invalidate();
			
			// 页面改变的回调接口
			if (this.listener != null) {
				// The listener hears only of real moves, because the whole block is skipped when
				// the view already sits at the target offset. Clamping means a request past either
				// end reports the first or last page.
				this.listener.onPageSelected(currentPage);
			}
			
		}
	}
	
	/**
	 * 初始化当前显示的页以及scroller
	 * @param context
	 */
	private void init(Context context){
		// initialPage is 0, so every instance starts on the first page.
		currentPage = initialPage;

		scroller = new Scroller(context);
		
		
	}
	
	/**
	 * With a listener set, a tap or a fling past the last page calls onOverscroll instead of
	 * snapping.
	 */
	public final void setListener(PageListener listener) {
		this.listener = listener;
	}
	/**
	 * 在startScroll方法后会调用此方法
	 */
	@Override
	public void computeScroll() {
		// 计算scroller现在的滚动位置，scroller只负责计算元素的滑动位置，并不是真正去滚动，滚动要使用scrollTo方法
		if(scroller.computeScrollOffset()) {
			// Each step applies the Scroller's current offset and requests another redraw, which
			// calls computeScroll again until computeScrollOffset returns false.
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	
	// onLayout是ViewGroup中必须要重写的方法
	// 用来移动所有内部view的位置（layout）
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are repositioned only when the bounds changed. GONE children take no space, so
		// the next visible child takes over their slot.
		if (changed) {
			// 计算所有子view的总长度，因为是横向移动的
			int childLeft = 0;
			final int childCount = getChildCount();

			for (int i = 0; i < childCount; i++) {
				final View childView = getChildAt(i);
				// 处理不可见情况有利于GONE时提高UI的渲染效率
				if (childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0, childLeft + childWidth,
							childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
		}
	}

	// 用来计算所有内部view的宽高
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 所有子view都要各自更新自己的宽高和范围
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Each child gets the parent's own specs, so under an exact width every child is one
			// page wide. The scrollTo that follows keeps currentPage in view after a width change.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}

		// 滚动到当前页，因为width可能改变，所以要重新设置ViewGroup的位置
		scrollTo(currentPage * width, 0);
	}

	/**
	 * 母控件的滑动事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		// 触摸在x轴的坐标
		final float x = event.getX();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			
			// A tracker is obtained only when none exists, and ACTION_UP releases it, so each
			// gesture gets one.
			if (null == velocityTracker) {
				
				// 用来计算滑动速度
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
				
			}
			
			// 因为调用scroller.startScroll以后会让其computeScrollOffset返回true，也就是说仍在滚动中
			if (!scroller.isFinished()) {
			
			
				// 这里还在滚动，应该停下，所以调用abortAnimation
				scroller.abortAnimation();
			
			
			}
			
			// Both the move baseline and the tap origin start at the down point.
			lastX = x;
			// 将x点保存到downX中
			this.downX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			
			// 计算手指移动的距离
			int deltaX = (int) (lastX - x);
			// deltaX is positive when the finger moves left, which scrolls toward later pages.
			// Moves that would go before the first page or past the last are dropped without
			// updating lastX.
			int direction = 0;
			if (getScrollX() <= 0 && deltaX < 0) {
				// 如果此时又要向左滑动（deltaX < 0）,且scroll到头了（getScrollX() <= 0），则direction为0
				direction = 0;
			} else if (getScrollX() >= (getChildCount() - 1) * getWidth() && deltaX > 0){
				// 如果此时又要向右滚动（deltaX > 0）,且scroll到尾了（getScrollX() >= （子对象数量 - 1）的长度），
				direction = 0;
			}else{
				direction = 1;
			}
			
			if (direction!=0) {
				
				// 这里说明可以滑动，手指滑动多少，布局便滚动多少
				if (velocityTracker != null) {
					velocityTracker.addMovement(event);
				}
				// 保存lastX，以便下次Move事件以此为基础移动，这样形成连贯的移动
				lastX = x;
				
				scrollBy(deltaX,0);
				
			}
			
			break;
		case MotionEvent.ACTION_UP:
			
			// computeCurrentVelocity(1000) gives pixels per second, and 600 of those is the fling
			// threshold in either direction.
			int velocityX = 0;
			this.upX = x;
			
			if (velocityTracker != null) {
				velocityTracker.addMovement(event);
				velocityTracker.computeCurrentVelocity(1000);
				velocityX = (int) velocityTracker.getXVelocity();
			}
			// A fast rightward fling on page 0 matches neither fling branch nor the tap test, so
			// it falls through to snapping.
			if (velocityX > 600 && currentPage > 0) {
				// 1、向右滑动，显示上一页
				// 如果velocityX > 600,且不是第一页
				scrollToPage(currentPage-1);
			}else if(velocityX < -600 ){
				
				// A leftward fling on the last page either notifies the listener or, without one,
				// snaps back into place.
				if (currentPage < getChildCount() - 1) {
					// 2、向左滑动，显示下一页
					scrollToPage(currentPage+1);
				}else {
					// 最后一页
					if (this.listener != null) {
						listener.onOverscroll();
					}else {
						snapToNearestPage();
					}
				}
			}else if (velocityX == 0 && (this.upX > this.downX - 10 && this.upX < this.downX + 10) ) {
				// 速度为0时通知监听器
				if (this.listener != null) {
					// Zero velocity and a release within 10 pixels of the down point count as a
					// tap: for example, down at 100 and up at 105.
					listener.onOverscroll();
				}
			}else {
				// 回到最近的一页
				snapToNearestPage();
			}
			
			if (velocityTracker != null) {
				
				
				// Recycling returns the tracker to the pool, and nulling it lets the next
				// ACTION_DOWN obtain a fresh one.
				velocityTracker.recycle();
				velocityTracker = null;
				
			}
			
			break;
		default:
			break;
		}

		// Returning true for every action keeps the whole gesture delivered to this view.
		return true;
	}

	
}
