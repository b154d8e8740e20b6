package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A title bar with three slots: left, center and right. Each slot holds one view, given directly
 * or inflated from a layout. mBg is a colour resource id that subclasses use for the background.
 */
public class TitleBar extends FrameLayout {
    protected View mLeftView;
    protected View mCenterView;
    protected View mRightView;
    protected int mBg;

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLeftLayout(int layoutId) {
        setLeftView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setCenterLayout(int layoutId) {
        setCenterView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setRightLayout(int layoutId) {
        setRightView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setLeftView(View view) {
        mLeftView = replace(mLeftView, view, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setCenterView(View view) {
        mCenterView = replace(mCenterView, view, Gravity.CENTER);
    }

    public void setRightView(View view) {
        mRightView = replace(mRightView, view, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    public View getLeftView() {
        return mLeftView;
    }

    public View getCenterView() {
        return mCenterView;
    }

    public View getRightView() {
        return mRightView;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity);
            addView(view, lp);
        }
        return view;
    }
}
