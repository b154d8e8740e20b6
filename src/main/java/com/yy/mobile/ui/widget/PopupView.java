package com.yy.mobile.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A view inflated from a layout and shown in a PopupWindow under an anchor. Subclasses inflate
 * their layout in the constructor and set the window up in createPopup, which runs once, on the
 * first show.
 */
public class PopupView {
    private final Activity mActivity;
    private View mView;
    protected PopupWindow mPopup;
    private int mAnimStyle = -1;

    public PopupView(Activity activity) {
        mActivity = activity;
    }

    protected void inflater(int layoutId) {
        mView = LayoutInflater.from(mActivity).inflate(layoutId, null);
    }

    protected void createPopup() {
        mPopup = new PopupWindow(mView);
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        if (mAnimStyle != -1) {
            mPopup.setAnimationStyle(mAnimStyle);
        }
    }

    protected void setAnim(int animStyle) {
        mAnimStyle = animStyle;
        if (mPopup != null) {
            mPopup.setAnimationStyle(animStyle);
        }
    }

    public View findViewById(int id) {
        return mView.findViewById(id);
    }

    public View getView() {
        return mView;
    }

    public Activity getUIAct() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public boolean isShow() {
        return mPopup != null && mPopup.isShowing();
    }

    public void show(View anchor) {
        show(anchor, 0, 0);
    }

    public void show(View anchor, int xOffset, int yOffset) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mPopup == null) {
            createPopup();
        }
        mPopup.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
}
