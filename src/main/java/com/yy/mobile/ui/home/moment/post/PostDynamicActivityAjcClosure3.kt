/*
 * Wraps the activity, the clicked View and a JoinPoint as an AspectJ around closure; run ignores
 * its argument and replays the onClick body from these three state slots.
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

open class PostDynamicActivityAjcClosure3(
    objArr: Array<Any?>
) : AroundClosure(objArr) {

    override fun run(objArr: Array<Any?>): Any? {
        PostDynamicActivity.onClick_aroundBody2(state[0] as PostDynamicActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
