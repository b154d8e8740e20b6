/*
 * Maps animation progress to a damped sine wave that overshoots 1 and settles back.
 */
package com.yy.mobile.anim;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

    private float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 the phase is -π/2, so the result is 0. At input 1, 2^-10 shrinks the swing to
        // nearly nothing.
        return (float) (Math.pow(2, -10 * input)
                * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
