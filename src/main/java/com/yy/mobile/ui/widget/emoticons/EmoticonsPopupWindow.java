/*
 * A PopupWindow that calls an optional callback, set through setOnshowListener, just before it is
 * displayed with showAtLocation.
 */
package com.yy.mobile.ui.widget.emoticons;

import android.view.View;
import android.widget.PopupWindow;

public class EmoticonsPopupWindow extends PopupWindow{
	
	private OnShowListener mOnShowListener;

	public EmoticonsPopupWindow(View contentView, int width, int height) {
		super(contentView, width, height);
	}

	public void setOnshowListener(OnShowListener listener){
		this.mOnShowListener = listener;
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The listener is notified before super.showAtLocation displays the popup; with no
		// listener set, the window is simply shown.
		if (this.mOnShowListener != null) {
			this.mOnShowListener.onShow();
		}
		super.showAtLocation(parent, gravity, x, y);
	}

	public interface OnShowListener{
		void onShow();
	}
}
