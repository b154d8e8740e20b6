/*
 * Extends SimpleTitleBar so that on KitKat and newer its first measure adds the status bar height
 * to the top padding and, for fixed heights, to the layout height.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.yy.mobile.util.ResolutionUtils;

public class StatusTitleBar extends SimpleTitleBar {
	private boolean mToBeAdd;
	public StatusTitleBar(Context context) {
		super(context);
		addStatusBarHeight();
	}

	public StatusTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		addStatusBarHeight();
	}

	public StatusTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addStatusBarHeight();
	}

	private void addStatusBarHeight(){
		// Armed once at construction; onMeasure clears it after one use.
		mToBeAdd = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mToBeAdd) {
			//把状态栏高度加到顶部内边距上
			int statusBarHeight = ResolutionUtils.getStatusBarHeight(getContext());
			setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(),
					getPaddingBottom());
			//状态栏那部分空间也算进控件高度
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			// Only a fixed height (0 or more) is extended; MATCH_PARENT and WRAP_CONTENT are
			// negative and are left as they are.
			if (layoutParams.height >= 0) {
				layoutParams.height += statusBarHeight;
				setLayoutParams(layoutParams);
			}
		}
		// Cleared on every measure so the height is added once, not on each later measure pass.
		mToBeAdd = false;
	}
}
