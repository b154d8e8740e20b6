/*
 * Click listener that asks the fragment to show its sub-channels, with each click routed through
 * ClickEventHook. The companion builds one join-point static part when the class loads, and every
 * click shares it. onClick wraps the listener, the view and the join point in a closure for
 * clickFilterHook. onClick_aroundBody0 runs only when that closure's run is called.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ChannelAmuseSeatFragmentBindViewLambda2 internal constructor(private val fragment: ChannelAmuseSeatFragment) : android.view.View.OnClickListener  {

    companion object {
        private var joinPointStaticPart: JoinPoint.StaticPart? = null

        init {
            initJoinPointStaticParts()
        }

        private fun initJoinPointStaticParts() {
            val factory: Factory = Factory("ChannelAmuseSeatFragment.kt", com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragmentBindViewLambda2::class.java)
            joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragment\$bindView\$\$inlined\$run\$lambda\$2", "android.view.View", "it", "", "void"), 160)
        }

        fun onClick_aroundBody0(listener: com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragmentBindViewLambda2, it: android.view.View?, joinPoint: JoinPoint) {
            listener.fragment.onClickViewSubChannels()
        }
    }

    // The click is passed through the click filter aspect before the body runs.
    override fun onClick(it: android.view.View?) {
        val joinPoint: JoinPoint = Factory.makeJP(joinPointStaticPart, this, this, it)
        val hook: ClickEventHook = ClickEventHook.aspectOf()
        // Order matters: the closure reads the listener, the view and the join point back from
        // indices 0, 1 and 2.
        val args = arrayOf<Any?>(this, it, joinPoint)
        hook.clickFilterHook(it, ChannelAmuseSeatFragmentBindViewLambda2AjcClosure1(args).linkClosureAndJoinPoint(69648))
    }
}
