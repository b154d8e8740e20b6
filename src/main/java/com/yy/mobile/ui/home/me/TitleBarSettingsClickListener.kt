/*
 * Settings button listener whose onClick hands the click to ClickEventHook.clickFilterHook,
 * wrapped in a TitleBarSettingsClosure with this object, the view and a join point from the shared
 * static part. When that closure runs, onClickAroundBody0 reports the setting click and calls
 * MainDrawerHelper's toggleEnd.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.aop.click.ClickEventHook
import com.yy.mobile.ui.home.MainDrawerHelper
import com.garvato.common.core.CoreManager
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 设置按钮点击事件, 上报统计并切换侧边栏
 */
internal object TitleBarSettingsClickListener : View.OnClickListener {
    /**
     * Created once with the object and reused for every click's join point.
     */
    private val onClickStaticPart: JoinPoint.StaticPart = Factory("MeFragment.kt", TitleBarSettingsClickListener::class.java).let { factory ->
        factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.yy.mobile.ui.home.me.MeFragment\$initTitleBar\$1\$2",
                        "android.view.View", "it", "", "void"), 182)
    }

    // 原点击逻辑, 由点击切面的闭包回调执行
    @JvmStatic
    fun onClickAroundBody0(listener: TitleBarSettingsClickListener, view: View?, joinPoint: JoinPoint?) {
        CoreManager.getStatisticCore().reportSettingClick()
        MainDrawerHelper.getInstance().toggleEnd()
    }

    override fun onClick(it: View?) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, it)
        // TitleBarSettingsClosure.run reads indices 0 to 2 of this array back, so the order must
        // stay listener, view, join point.
        ClickEventHook.aspectOf().clickFilterHook(it, TitleBarSettingsClosure(arrayOf(this, it, joinPoint)).linkClosureAndJoinPoint(69648))
    }

}
