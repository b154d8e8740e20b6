/*
 * Opens a private chat with the viewed user from the profile bottom menu. onClick gives
 * ClickEventHook a closure holding this listener, the view and a new join point. The closure's run
 * calls onClickAroundBody0, which passes the fragment's activity and mUid to
 * NavigationUtils.toPersonalChat.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import com.yy.mobile.ui.utils.NavigationUtils
import org.aspectj.runtime.reflect.Factory
import org.aspectj.lang.JoinPoint

internal class BottomMenuChatListener(private val holder: MeFragment.BottomMenuViewHolder) : View.OnClickListener {

    // The click is routed through the click filter aspect before the body runs
    override fun onClick(v: View?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, v)
        val hook = ClickEventHook.aspectOf()
        val state = arrayOf<Any?>(this, v, joinPoint)
        hook.clickFilterHook(v, BottomMenuChatListenerAjcClosure1(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Created once when the companion initialises; every click's join point shares it. It
         * records onClick(View) returning void under the declaring type string shown.
         */
        private val staticPart: JoinPoint.StaticPart = preClinit()

        private fun preClinit(): JoinPoint.StaticPart {
            val factory = Factory("MeFragment.kt", BottomMenuChatListener::class.java)
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$BottomMenuViewHolder\$4", "android.view.View",
                            "it", "", "void"), 550)
        }

        @JvmStatic
        fun onClickAroundBody0(listener: BottomMenuChatListener, view: View?, joinPoint: JoinPoint) {
            NavigationUtils.toPersonalChat(listener.holder.fragment.activity, listener.holder.fragment.mUid);
        }
    }
}
