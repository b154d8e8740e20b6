/*
 * Closes the screen from the title bar's back button. onClick gives ClickEventHook a closure
 * holding this listener, the view and a new join point. The closure's run calls
 * onClickAroundBody0, which finishes the fragment's activity.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import org.aspectj.runtime.reflect.Factory
import org.aspectj.lang.JoinPoint

internal class TitleBarBackListener(private val fragment: MeFragment) : View.OnClickListener {

    // The click is routed through the click filter aspect before the body runs
    override fun onClick(v: View?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, v)
        val hook = ClickEventHook.aspectOf()
        val state = arrayOf<Any?>(this, v, joinPoint)
        hook.clickFilterHook(v, TitleBarBackListenerAjcClosure1(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Made once when the companion initialises and shared by every click's join point.
         */
        private val staticPart: JoinPoint.StaticPart = preClinit()

        private fun preClinit(): JoinPoint.StaticPart {
            val factory = Factory("MeFragment.kt", TitleBarBackListener::class.java)
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$initTitleBar\$\$inlined\$run\$lambda\$1",
                            "android.view.View", "it", "", "void"), 179)
        }

        @JvmStatic
        fun onClickAroundBody0(listener: TitleBarBackListener, view: View?, joinPoint: JoinPoint) {
            // getActivity() can be null when the fragment is detached, and the safe call then
            // makes the click do nothing.
            listener.fragment.getActivity()?.finish();
        }
    }
}
