/*
 * Holds the array packed by BottomMenuChatListener.onClick. run casts indices 0, 1 and 2 back to
 * listener, view and join point in that order, calls onClickAroundBody0 and returns null.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

class BottomMenuChatListenerAjcClosure1 : AroundClosure {
    constructor(vars: Array<Any?>) : super(vars) {}

    override fun run(args: Array<Any?>): Any? {
        val state: Array<Any?> = this.getState()
        BottomMenuChatListener.onClickAroundBody0(state[0] as BottomMenuChatListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
