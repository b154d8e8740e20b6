/*
 * Handles the unfollow button in the profile bottom menu. onClick gives ClickEventHook a closure
 * holding this listener, the view and a new join point. The closure's run calls
 * onClickAroundBody0, which does not unfollow at once. It shows an OK/cancel dialog whose OK is
 * handled by BottomMenuUnfollowDialogListener.
 */
package com.yy.mobile.ui.home.me

import android.graphics.Color
import android.view.View
import com.almefen.zhuiyin.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.aop.click.ClickEventHook
import org.aspectj.runtime.reflect.Factory
import org.aspectj.lang.JoinPoint

/**取消关注*/
internal class BottomMenuUnfollowListener(val holder: MeFragment.BottomMenuViewHolder) : View.OnClickListener {

    // The click is routed through the click filter aspect before the body runs
    override fun onClick(v: View?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, v)
        val hook = ClickEventHook.aspectOf()
        val state = arrayOf<Any?>(this, v, joinPoint)
        hook.clickFilterHook(v, BottomMenuUnfollowListenerAjcClosure1(state).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Made once at companion initialisation and reused by each click's join point.
         */
        private val staticPart: JoinPoint.StaticPart = preClinit()

        private fun preClinit(): JoinPoint.StaticPart {
            val factory = Factory("MeFragment.kt", BottomMenuUnfollowListener::class.java)
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$BottomMenuViewHolder\$2", "android.view.View",
                            "it", "", "void"), 508)
        }

        @JvmStatic
        fun onClickAroundBody0(listener: BottomMenuUnfollowListener, view: View?, joinPoint: JoinPoint) {
            // The dialog manager and both colours are fetched again on each click. The message
            // colour is a fixed grey hex, and the button colour comes from the application
            // context's resources.
            val manager = listener.holder.fragment.dialogManager;
            val messageColor = Color.parseColor("#666666");
            val btn1Color = BasicConfig.getInstance().appContext.resources.getColor(R.color.color_text_8086E0);
            // The callback receives this listener so it can reach holder, which is why holder is a
            // public val in this class.
            manager.showOkCancleCancelBigTips(
                    "是否取消关注？",
                    "取消关注后将不再收到他的频道邀请",
                    "取消关注",
                    messageColor,
                    "暂不取消",
                    btn1Color,
                    true,
                    BottomMenuUnfollowDialogListener(listener)
            );
        }
    }
}
