/*
 * Shows a pressed overlay on an image: a touch listener sets a flag on down and clears it on up or
 * cancel, and onDraw paints a colored rectangle over the image while the flag is set. The listener
 * returns false, so normal click and long-click handling of the view still run.
 */
package com.yy.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;

@SuppressLint("AppCompatCustomView")
public class ImageVIewWithSelector extends ImageView {

	Paint paint;
	boolean isShowSelector;
	
	public ImageVIewWithSelector(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public ImageVIewWithSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageVIewWithSelector(Context context) {
		super(context);
		init();
	}

	
	private void init(){
		paint = new Paint();
		paint.setColor(this.getResources().getColor(R.color.bg_search_pressed));
		paint.setAntiAlias(true);
		
		isShowSelector = false;
		
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();
				switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					isShowSelector = true;
					invalidate();
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					 isShowSelector = false;
					 invalidate();
	                break;
				}
				
				return false;
			}
		});
		
	}
	
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isShowSelector) {
			// The clip bounds cover the area being drawn, so the overlay sits over the whole drawn
			// image.
			canvas.drawRect(canvas.getClipBounds(), paint);
		}
		
	}
	
	
}
