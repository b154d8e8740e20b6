/*
 * Opens the user's own info page from the title bar. onClick gives ClickEventHook a closure
 * holding this listener, the view and a new join point. The closure's run calls
 * onClickAroundBody0, which reports the click statistic and then navigates using the fragment's
 * context.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import com.yy.mobile.ui.utils.NavigationUtils
import com.garvato.common.core.CoreManager
import org.aspectj.runtime.reflect.Factory
import org.aspectj.lang.JoinPoint

internal class TitleBarMyInfoListener(private val fragment: MeFragment) : View.OnClickListener {

    // The click is routed through the click filter aspect before the body runs
    override fun onClick(v: View?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, v)
        val hook = ClickEventHook.aspectOf()
        val state = arrayOf<Any?>(this, v, joinPoint)
        hook.clickFilterHook(v, TitleBarMyInfoListenerAjcClosure1(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Created once at companion initialisation and reused by each click's join point.
         */
        private val staticPart: JoinPoint.StaticPart = preClinit()

        private fun preClinit(): JoinPoint.StaticPart {
            val factory = Factory("MeFragment.kt", TitleBarMyInfoListener::class.java)
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$initTitleBar\$\$inlined\$run\$lambda\$2",
                            "android.view.View", "it", "", "void"), 186)
        }

        @JvmStatic
        fun onClickAroundBody0(listener: TitleBarMyInfoListener, view: View?, joinPoint: JoinPoint) {
            // The report is sent before navigating, so it goes out even if toMyInfo throws.
            CoreManager.getStatisticCore().reportMyInfoClick()
            NavigationUtils.toMyInfo(listener.fragment.context);
        }
    }
}
