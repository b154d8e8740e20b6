package com.yy.mobile.ui.gamevoice.channelview

import android.view.animation.BounceInterpolator
import kotlin.math.sin

class MyBounceInterpolator : BounceInterpolator() {
    private var factor = 0.6f

    // Damped sine wave: amplitude decays as 2^(-10t), period set by factor
    override fun getInterpolation(input: Float): Float {
        return (Math.pow(2.0, -10.0 * input) *
                sin((input - factor / 4) * (2 * Math.PI) / factor) + 1).toFloat()
    }
}
