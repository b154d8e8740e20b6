/*
 * Wraps the activity, its Bundle and a JoinPoint as an AspectJ around closure; run ignores its
 * argument and replays the onCreate body from these three state slots.
 */
package com.yy.mobile.ui.home.moment.post

import android.os.Bundle
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

open class PostDynamicActivityAjcClosure1(
    objArr: Array<Any?>
) : AroundClosure(objArr) {

    override fun run(objArr: Array<Any?>): Any? {
        PostDynamicActivity.onCreate_aroundBody0(state[0] as PostDynamicActivity, state[1] as Bundle?, state[2] as JoinPoint)
        return null
    }
}
