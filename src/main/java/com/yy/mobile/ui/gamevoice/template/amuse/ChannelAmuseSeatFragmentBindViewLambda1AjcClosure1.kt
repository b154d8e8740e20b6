/*
 * Around closure that unpacks the listener, the clicked view and the join point from its state, in
 * the order the listener's onClick packed them. It then runs the VIP rank click body.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ChannelAmuseSeatFragmentBindViewLambda1AjcClosure1(objs: kotlin.Array<kotlin.Any?>) : AroundClosure(objs) {

    override fun run(args: kotlin.Array<kotlin.Any?>): kotlin.Any? {
        val listener: com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragmentBindViewLambda1 = state[0] as com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragmentBindViewLambda1
        val it: View? = state[1] as View?
        val joinPoint: JoinPoint = state[2] as JoinPoint
        ChannelAmuseSeatFragmentBindViewLambda1.onClick_aroundBody0(listener, it, joinPoint)
        // Null since the click body returns nothing.
        return null
    }
}
