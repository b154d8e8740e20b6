/*
 * ImageView kept square by passing one measure spec for both dimensions: the width spec in
 * portrait, the height spec in landscape. The orientation is read from a Configuration reference
 * stored at construction.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    private Configuration mConfig;

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stored reference is read on each measure pass.
        mConfig = getResources().getConfiguration();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch(mConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // For example, a width spec of exactly 300 px gives a 300 x 300 view whatever
                // height the parent offered.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            // An undefined or unknown orientation makes measuring throw AssertionError.
            case Configuration.ORIENTATION_UNDEFINED:
            default:
                throw new AssertionError("This should not be the case.");
        }
    }
}
