/*
 * More button listener that passes each click through ClickEventHook.clickFilterHook. The closure
 * it builds carries this listener, the view and a join point made from the companion's shared
 * static part. When the closure runs, onClickAroundBody0 opens the header view's more menu.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 *  - 我的模块更多事件监听接口
 */
internal class TitleBarMoreClickListener(private val fragment: MeFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, it)
        ClickEventHook.aspectOf().clickFilterHook(it, TitleBarThirdListenerAjcClosure1(arrayOf(this, it, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Created once per class and reused for the join point of every click.
         */
        private val onClickStaticPart: JoinPoint.StaticPart = Factory("MeFragment.kt", TitleBarMoreClickListener::class.java).let { factory ->
            factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$initTitleBar\$\$inlined\$run\$lambda\$3",
                            "android.view.View", "it", "", "void"), 190)
        }

        // 原点击逻辑, 由点击切面的闭包回调执行
        @JvmStatic
        fun onClickAroundBody0(listener: TitleBarMoreClickListener, view: View?, joinPoint: JoinPoint?) {
            // Nothing happens when the fragment's header view is null.
            listener.fragment.mMeTopHeaderView?.showMoreMenuDialog()
        }
    }
}
