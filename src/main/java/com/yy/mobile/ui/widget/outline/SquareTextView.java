/*
 * TextView for a count badge. It measures both axes with the same spec so it grows to a square,
 * and setNumber hides it for counts of zero or less and caps the text at "99+".
 */
package com.yy.mobile.ui.widget.outline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 这是一个显示数字的TextView,
 * 而且会增大到一个正方形
 */
public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The larger raw spec value is passed for both axes, so width and height receive the same
        // constraint.
        if (widthMeasureSpec > heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

    public void setNumber(long number) {
        // GONE also removes the badge from layout, so it takes no space when the count is 0 or
        // negative.
        if (number <= 0) {
            setVisibility(GONE);
        } else {
            String countText;
            setVisibility(VISIBLE);
            // Example: 5 shows "5", 99 shows "99", 100 shows "99+".
            if (number > 99) {
                countText = "99+";
            } else {
                countText = number + "";
            }
            setText(countText);
        }
    }
}
