/*
 * Draws a pressed-state overlay drawable on top of the normal image, covering the whole view.
 * Every constructor loads the overlay and registers the view as its callback. The overlay follows
 * the view's drawable state and visibility, so pressing the view changes what is drawn with no
 * work from callers.
 */
package com.yy.mobile.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.yy.mobile.framework.R;
import com.yy.mobile.util.log.MLog;

@SuppressLint("AppCompatCustomView")
public class PressedImageView extends ImageView {
	Drawable mPressed;

	public PressedImageView(Context context) {
		super(context);
		init();
	}

	public PressedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PressedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPressed = getContext().getResources().getDrawable(R.drawable.pressed_selector);
		mPressed.setCallback(this);
		if (mPressed.isStateful()) {
			mPressed.setState(getDrawableState());
		}
	}

	@Override
	public void draw(Canvas canvas) {
		try {
		    super.draw(canvas);
		    // Drawn after super.draw so the overlay sits above the image; any Throwable while
		    // drawing is logged and not rethrown.
		    mPressed.draw(canvas);
		}catch (Throwable e){
		    MLog.error(this, e);
        }
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (mPressed != null && mPressed.isStateful()) {
			// Copies the current pressed and focused states so the selector shows the matching
			// layer.
			mPressed.setState(getDrawableState());
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Stretches the overlay to the new view size; without this it would keep its old bounds.
		mPressed.setBounds(0, 0, w, h);
	}

	@Override
	public void setVisibility(int v) {
		super.setVisibility(v);
		if (mPressed != null) {
			mPressed.setVisible(v == View.VISIBLE, false);
		}
	}
	
	
}
