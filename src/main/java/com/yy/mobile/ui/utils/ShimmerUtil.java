/*
 * Gives a ShimmerLayout a semi-transparent white shimmer color and an animation duration of 2000.
 */
package com.yy.mobile.ui.utils;

import android.graphics.Color;

import com.yy.mobile.ui.widget.shimmerlayout.ShimmerLayout;

public class ShimmerUtil {
    public static void settingShimmer(ShimmerLayout layout){
        layout.setShimmerColor(Color.parseColor("#aaffffff"));
        layout.setShimmerAnimationDuration(2000);
    }
}
