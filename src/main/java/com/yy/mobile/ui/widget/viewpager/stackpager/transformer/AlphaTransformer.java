/*
 * Fades a page as it moves left. Positions in (-1, 0] map linearly from the max to the min alpha,
 * and all other positions get the max alpha. The reverse flag is not read.
 */
package com.yy.mobile.ui.widget.viewpager.stackpager.transformer;

import android.view.View;

public final class AlphaTransformer implements IPageTransformer {
    private float mMinAlpha = 0.0F;
    private float mMaxAlpha = 1.0F;

    public AlphaTransformer() {
        this(0.0F, 1.0F);
    }

    public AlphaTransformer(float minAlpha, float maxAlpha) {
        mMinAlpha = minAlpha;
        mMaxAlpha = maxAlpha;
    }


    @Override
    public void transformPage(View view, float position, boolean reverse) {
        // With the defaults, position -0.25 gives alpha 0.75. Exactly -1 falls to the else branch
        // and gets the full max alpha.
        if (position > -1.0F && position <= 0.0F) {
            view.setVisibility(View.VISIBLE);
            // Fade linearly from max to min alpha as the page moves from 0 to -1
            view.setAlpha(mMaxAlpha- (mMaxAlpha-mMinAlpha) * Math.abs(position));
        } else {
            view.setAlpha(mMaxAlpha);
        }
    }
}
