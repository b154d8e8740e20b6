/*
 * List view that reports a downward swipe to an OnScrollStateListener when the swipe happens while
 * the list is at its top, or while it is empty. It registers itself as its own touch listener to
 * record where each gesture starts and ends. It also installs its own scroll listener, which a
 * later setOnScrollListener call from outside would replace.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 *	对listview功能进行增强
 */
public class FixListView extends ListView implements View.OnTouchListener{
	/**
	 * 记录触摸的起止位置
	 */
	float x1=0,x2=0,y1=0,y2=0;

    private OnScrollStateListener mListener;

    public interface OnScrollStateListener{
        void onScrollToTop();
    }

	private boolean scrollToTop=true;
	
	public FixListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(this);
		setScrollListener();
	}

	public FixListView(Context context) {
		super(context);
		this.setOnTouchListener(this);
		setScrollListener();
	}

    public void setOnScrollsStateListener(OnScrollStateListener listener) {
        mListener = listener;
    }
	
	
	private void setScrollListener(){
		this.setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					// scrollToTop returns to true only when scrolling stops with the first visible
					// child flush at the top.
					if(getCount()>0 && getChildAt(0).getTop()==0){
						scrollToTop=true;
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 触屏拖动
					scrollToTop=false;
					break;
				case OnScrollListener.SCROLL_STATE_FLING:// 离屏惯性滑动
					scrollToTop=false;
					break;
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				

			}
		});
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x1 = event.getX();
			y1 = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			x2 = event.getX();
			y2 = event.getY();

			// A drag from y 100 to y 300 (y2 > y1) while the first visible child's top is 0 fires
			// onScrollToTop. getChildAt(0) is the first visible child, not necessarily item 0.
			if (getCount() > 0 && getChildAt(0).getTop() == 0 && y2 > y1) {
				if (mListener != null) {
					mListener.onScrollToTop();
				}
			} else if (getCount() == 0 && y2 > y1) {
				if (mListener != null) {
					mListener.onScrollToTop();
				}
			}
		}
		// Calls the list's own onTouchEvent and returns its result, so scrolling still works
		// through this listener.
		return super.onTouchEvent(event);
	}
}
