/*
 * RelativeLayout kept square by measuring with a single spec for both sides: the width spec in
 * portrait, the height spec in landscape. The orientation comes from a Configuration reference
 * stored at construction.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareRelativeLayout extends RelativeLayout {
    private Configuration mConfig;

    public SquareRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SquareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stored reference is read on every measure pass.
        mConfig = getResources().getConfiguration();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Children are measured under the same duplicated spec; for example, a width spec
                // of exactly 400 px gives a 400 x 400 layout.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // In landscape the height spec drives both sides, so the width follows the
                // available height.
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            // An undefined or unrecognized orientation throws AssertionError during measure.
            case Configuration.ORIENTATION_UNDEFINED:
            default:
                throw new AssertionError("This should not be the case.");
        }
    }
}
