/*
 * AspectJ around closure that, when the advice proceeds, runs the fragment's toggle-mic body with
 * the fragment and join point captured at construction.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ChannelAmuseSeatFragmentAjcClosure1(objs: kotlin.Array<kotlin.Any?>) : AroundClosure(objs) {

    override fun run(args: kotlin.Array<kotlin.Any?>): kotlin.Any? {
        val fragment: com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragment = state[0] as com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragment
        val joinPoint: JoinPoint = state[1] as JoinPoint
        ChannelAmuseSeatFragment.toggleMicState_aroundBody0(fragment, joinPoint)
        // Null because the wrapped body returns nothing.
        return null
    }
}
