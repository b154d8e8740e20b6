/*
 * Interpolates an integer exactly as IntEvaluator does. As a side effect, it writes each result
 * into the target view's layout width, so animating the value animates the width.
 */
package com.yy.mobile.anim;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

public class WidthEvaluator extends IntEvaluator {

    private View mTarget;

    public WidthEvaluator(View target) {
        mTarget = target;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int result = super.evaluate(fraction, startValue, endValue);
        ViewGroup.LayoutParams params = mTarget.getLayoutParams();
        params.width = result;
        // Reassigning the modified params makes the view pick up the new width.
        mTarget.setLayoutParams(params);
        return result;
    }
}
