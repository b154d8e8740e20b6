package com.yy.mobile.ui.widget.channel

import android.animation.Animator

/**
 * Animator listener whose callbacks do nothing, so a user overrides only the ones it needs.
 */
open class MyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
