/*
 * Account button listener that does not act directly but routes each click through
 * ClickEventHook.clickFilterHook. onClick builds a join point from the shared static part and
 * wraps this object, the view and that join point in a TitleBarAccountClosure. When that closure
 * runs, it calls onClickAroundBody0, which reports the account click and routes to the account
 * page.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.router.Router
import com.yy.mobile.ui.aop.click.ClickEventHook
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 跳转账户页, 上报统计
 */
internal object TitleBarAccountClickListener : View.OnClickListener {
    /**
     * Built once with the object and reused to describe the onClick join point of every click.
     */
    private val onClickStaticPart: JoinPoint.StaticPart = Factory("MeFragment.kt", TitleBarAccountClickListener::class.java).let { factory ->
        factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$initTitleBar\$1\$5",
                        "android.view.View", "it", "", "void"), 193)
    }

    // 原点击逻辑, 由点击切面的闭包回调执行
    @JvmStatic
    fun onClickAroundBody0(listener: TitleBarAccountClickListener, view: View?, joinPoint: JoinPoint?) {
        CoreManager.getCore(StatisticReport::class.java).reportAccountClick()
        Router.go("/GVJump/Jump/user/account")

    }

    override fun onClick(it: View?) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, it)
        // The array order this, view, join point must match the indices TitleBarAccountClosure
        // reads back.
        ClickEventHook.aspectOf().clickFilterHook(it, TitleBarAccountClosure(arrayOf(this, it, joinPoint)).linkClosureAndJoinPoint(69648))
    }
}
