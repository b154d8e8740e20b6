/*
 * Holds the array packed by BottomMenuUnfollowListener.onClick. run casts indices 0, 1 and 2 to
 * listener, view and join point, calls onClickAroundBody0 and returns null.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

class BottomMenuUnfollowListenerAjcClosure1 : AroundClosure {
    constructor(vars: Array<Any?>) : super(vars) {}

    override fun run(args: Array<Any?>): Any? {
        val state: Array<Any?> = this.getState()
        BottomMenuUnfollowListener.onClickAroundBody0(state[0] as BottomMenuUnfollowListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
