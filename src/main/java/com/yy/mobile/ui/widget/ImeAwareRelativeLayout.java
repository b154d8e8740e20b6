/*
 * Guesses when the soft keyboard opens or closes from height changes seen in onMeasure, and tells
 * an optional listener about each change once. A drop in height is read as shown and the old
 * height is kept; growing back to at least that height is read as hidden.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.yy.mobile.util.log.MLog;

/**
 * 已废弃此控件
 */
@Deprecated
public class ImeAwareRelativeLayout extends RelativeLayout {

	private static final String TAG = "ImeAwareRelativeLayout";
	
	/**
	 * Keeps callbacks to real transitions: repeated shrinks or grows report nothing new.
	 */
	private boolean isImeShown = false;
	
	private int heightBeforeShown = 0;
	
	private ImeListener mListener = null;
	
	public ImeAwareRelativeLayout(Context context) {
		super(context);
	}

	public ImeAwareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void onImeHidden() {
		MLog.debug(TAG, "onImeHidden");
		
		if(isImeShown) {
			isImeShown = false;
			if(mListener != null) {
				mListener.onImeHidden();
			}
		}
	}

	private void onImeShown() {
		MLog.debug(TAG, "onImeShown");
		
		if(!isImeShown) {
			isImeShown = true;
			if(mListener != null) {
				mListener.onImeShown();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		MLog.debug(TAG, "onMeasure");

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		// Only height changes at an unchanged width count, so a rotation or width change is not
		// taken for the keyboard.
		if (width == getWidth()) {
			final int height = MeasureSpec.getSize(heightMeasureSpec);
			final int oldHeight = getHeight();
			
	        if (oldHeight > height) {
	        	heightBeforeShown = oldHeight;
	        	onImeShown();
	        } else if (oldHeight < height && oldHeight != 0 && height >= heightBeforeShown) {
	        	onImeHidden();
	        }
	    }
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public interface ImeListener {
		
		void onImeShown();
		
		void onImeHidden();
		
	}
	
	public void setImeListener(ImeListener l) {
		mListener = l;
	}
	
}
