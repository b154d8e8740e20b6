/*
 * ImageView that draws a state-aware foreground drawable over its normal content; every
 * constructor loads that drawable through init. The foreground is sized to the view in
 * onSizeChanged, tracks the view's drawable state (such as selected or enabled) in
 * drawableStateChanged, and tracks visibility in setVisibility.
 */
package com.yy.mobile.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;

@SuppressLint("AppCompatCustomView")
public class StateRecycleImageView extends ImageView {

    private Drawable mFgSelector;

    public StateRecycleImageView(Context context) {
        super(context);
        init();
    }

    public StateRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StateRecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mFgSelector = getContext().getResources().getDrawable(R.drawable.entry_icon_selector);
        // With the view as its callback, the drawable can ask the view to redraw when it changes.
        mFgSelector.setCallback(this);

        // sync the selector with the view's current drawable state
        if (mFgSelector.isStateful()) {
            // drawableStateChanged skips the selector while it is null, as it can be during the
            // super constructor, so the current state is applied here once the drawable exists.
            mFgSelector.setState(getDrawableState());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super puts the selector on top of the background and image.
        super.draw(canvas);
        //draw selector over top
        mFgSelector.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (mFgSelector != null && mFgSelector.isStateful()) {
            mFgSelector.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable's bounds cover the whole view; it draws nothing until bounds are set.
        mFgSelector.setBounds(0, 0, w, h);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Guarded because the drawable stays null until init runs.
        if (mFgSelector != null) {
            // The second argument, restart, is false, so visible animated drawables are not
            // restarted.
            mFgSelector.setVisible(visibility == View.VISIBLE, false);
        }
    }
}
