/*
 * Wraps the activity and a JoinPoint as an AspectJ around closure; run ignores its argument and
 * replays the onStop body from these two state slots.
 */
package com.yy.mobile.ui.home.moment.post

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

open class PostDynamicActivityAjcClosure7(
    objArr: Array<Any?>
) : AroundClosure(objArr) {

    override fun run(objArr: Array<Any?>): Any? {
        PostDynamicActivity.onStop_aroundBody6(state[0] as PostDynamicActivity, state[1] as JoinPoint)
        return null
    }
}
