/*
 * Scroller that, by default, ignores the duration each startScroll caller asks for and uses a
 * single duration set at construction or through setmDuration.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {

	private int mDuration;
	private boolean useOrgDuration = false;

	public FixedSpeedScroller(Context context, int duration) {
		super(context);
		mDuration = duration;
	}

	public FixedSpeedScroller(Context context,
			Interpolator interpolator, int duration) {
		super(context, interpolator);
		mDuration = duration;
	}

	public int getmDuration() {
		return mDuration;
	}

	/**
	 * @param useOrgDuration
	 *            the useOrgDuration to set
	 */
	public void setOrgDuration(boolean useOrgDuration) {
		this.useOrgDuration = useOrgDuration;
	}

	
	/**
	 * @param mDuration the mDuration to set
	 */
	public void setmDuration(int mDuration) {
		this.mDuration = mDuration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// With the default false, every scroll lasts mDuration milliseconds whatever its distance.
		// setOrgDuration(true) passes the requested duration through instead.
		if (!useOrgDuration) {
			super.startScroll(startX, startY, dx, dy, mDuration);
		} else {
			super.startScroll(startX, startY, dx, dy, duration);
		}
	}
}
