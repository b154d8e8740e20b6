/*
 * Starts a stranger chat with the viewed user from the profile bottom menu and reports it. onClick
 * wraps this listener, the view and a new join point in a closure for ClickEventHook. The
 * closure's run calls onClickAroundBody0, which navigates with the fragment's context and mUid and
 * then sends the statistic.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import com.yy.mobile.ui.utils.NavigationUtils
import com.garvato.business.statistic.HiidoStaticEnum.CheckBindPhoneFromType
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import org.aspectj.runtime.reflect.Factory
import org.aspectj.lang.JoinPoint

/**陌生人动会话*/
internal class BottomMenuStrangerChatListener(private val holder: MeFragment.BottomMenuViewHolder) : View.OnClickListener {

    // The click is routed through the click filter aspect before the body runs
    override fun onClick(v: View?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, v)
        val hook = ClickEventHook.aspectOf()
        val state = arrayOf<Any?>(this, v, joinPoint)
        hook.clickFilterHook(v, BottomMenuStrangerChatListenerAjcClosure1(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * One static part per class, made at companion initialisation and shared by each click's
         * join point.
         */
        private val staticPart: JoinPoint.StaticPart = preClinit()

        private fun preClinit(): JoinPoint.StaticPart {
            val factory = Factory("MeFragment.kt", BottomMenuStrangerChatListener::class.java)
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$BottomMenuViewHolder\$5", "android.view.View",
                            "it", "", "void"), 553)
        }

        @JvmStatic
        fun onClickAroundBody0(listener: BottomMenuStrangerChatListener, view: View?, joinPoint: JoinPoint) {
            // Navigation comes before the report. Both use the fragment's mUid: it goes as is to
            // toStrangerChat and as a string, with the fixed tag "5", to reportStrangerChat.
            NavigationUtils.toStrangerChat(listener.holder.fragment.context, listener.holder.fragment.mUid, CheckBindPhoneFromType.ENUM_12);
            CoreManager.getCore(StatisticReport::class.java).reportStrangerChat(
                    "${listener.holder.fragment.mUid}",
                    "5"
            );
        }
    }
}
