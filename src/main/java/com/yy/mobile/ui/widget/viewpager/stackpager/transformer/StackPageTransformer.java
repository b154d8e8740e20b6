package com.yy.mobile.ui.widget.viewpager.stackpager.transformer;

import android.view.View;


/**
 * Shows the cards behind the front one smaller and lower: each step back scales by scaleFactor
 * (never below minScale) and moves down; cards deeper than maxVisible are hidden. The position
 * is the card's depth (0 = front).
 */
public class StackPageTransformer implements IPageTransformer {
    private final float minScale;
    private final float scaleFactor;
    private final int maxVisible;

    public StackPageTransformer(float minScale, float scaleFactor, int maxVisible) {
        this.minScale = minScale;
        this.scaleFactor = scaleFactor;
        this.maxVisible = maxVisible;
    }

    @Override
    public void transformPage(View page, float depth, boolean reverse) {
        if (depth >= maxVisible) {
            page.setVisibility(View.INVISIBLE);
            return;
        }
        page.setVisibility(View.VISIBLE);
        float scale = Math.max(minScale, (float) Math.pow(scaleFactor, depth));
        page.setScaleX(scale);
        page.setScaleY(scale);
        float step = 8 * page.getResources().getDisplayMetrics().density;
        page.setTranslationY(depth * step);
    }
}
