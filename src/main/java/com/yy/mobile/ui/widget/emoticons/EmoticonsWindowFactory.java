/*
 * Builds the emoticon popup by wrapping an EmoticonsView's root view in an EmoticonsPopupWindow
 * that spans the parent's width, with its height read from a dimension resource.
 */
package com.yy.mobile.ui.widget.emoticons;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yy.mobile.framework.R;

public class EmoticonsWindowFactory {
	
	public static EmoticonsPopupWindow createEmoticonsPopupWindow(Activity activity,EmoticonsView.IEmoticonsMessageListener listener,EditText inputArea){
		// getDimensionPixelSize converts the resource dimension to whole pixels for the current
		// display density.
		int emoticonsPopupHeight = activity.getResources().getDimensionPixelSize(R.dimen.emoticons_popup_height);
		
		View contentView = new EmoticonsView(activity,listener, inputArea).getRootView();
		return new EmoticonsPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, emoticonsPopupHeight);
	}
	
}
