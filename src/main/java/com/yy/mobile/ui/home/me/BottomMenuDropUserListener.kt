package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import com.garvato.business.follow.IAttentionService
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import org.aspectj.runtime.reflect.Factory
import org.aspectj.lang.JoinPoint

internal class BottomMenuDropUserListener(private val holder: MeFragment.BottomMenuViewHolder) : View.OnClickListener {

    // The click is routed through the click filter aspect before the body runs
    override fun onClick(v: View?) {
        // Builds the join point from the shared static part, with this listener as both target and
        // this, and the clicked view as the only argument.
        val joinPoint = Factory.makeJP(staticPart, this, this, v)
        val hook = ClickEventHook.aspectOf()
        val state = arrayOf<Any?>(this, v, joinPoint)
        // The body runs only if clickFilterHook proceeds through the closure, so a filtered click
        // neither reports nor follows the user.
        hook.clickFilterHook(v, BottomMenuDropUserListenerAjcClosure1(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Built once when the companion loads and shared by every click of this listener.
         */
        private val staticPart: JoinPoint.StaticPart = preClinit()

        private fun preClinit(): JoinPoint.StaticPart {
            val factory = Factory("MeFragment.kt", BottomMenuDropUserListener::class.java)
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$BottomMenuViewHolder\$1", "android.view.View",
                            "it", "", "void"), 502)
        }

        @JvmStatic
        fun onClickAroundBody0(listener: BottomMenuDropUserListener, view: View?, joinPoint: JoinPoint) {
            // The report goes out before followUser, with the uid passed as a string.
            CoreManager.getCore(StatisticReport::class.java)
                    .reportDropUser("2", "${listener.holder.fragment.mUid}")
            CoreManager.getCore(IAttentionService::class.java)
                    .followUser(listener.holder.fragment.mUid)
        }
    }
}
