/*
 * Holds a listener, view and join point array. run casts index 0 to TitleBarMoreClickListener,
 * index 1 to View and index 2 to JoinPoint, calls that class's onClickAroundBody0 and returns
 * null.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

class TitleBarThirdListenerAjcClosure1 : AroundClosure {
    constructor(vars: Array<Any?>) : super(vars) {}

    override fun run(args: Array<Any?>): Any? {
        val state: Array<Any?> = this.getState()
        TitleBarMoreClickListener.onClickAroundBody0(state[0] as TitleBarMoreClickListener, state[1] as View?, state[2] as JoinPoint)
        return null
    }
}
