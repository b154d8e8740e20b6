/*
 * Text view whose long click catches a NullPointerException thrown by the platform's
 * performLongClick and logs it.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;

public class FixedLongPressTextView extends TextView {

	public FixedLongPressTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FixedLongPressTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixedLongPressTextView(Context context) {
		super(context);
	}

	@Override
	public boolean performLongClick() {
		// Returns true in every case, so callers treat the long press as consumed even if the
		// superclass returned false or threw.
		try {
			super.performLongClick();
		} catch (NullPointerException e) {
			MLog.error("FixedLongPressTextView", e);
		}
		return true;
	}
	

}
