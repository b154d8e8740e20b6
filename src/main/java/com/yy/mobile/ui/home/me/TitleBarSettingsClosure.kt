/*
 * Around closure that ignores run's argument and casts its stored state back to listener, view and
 * join point at indices 0 to 2. It then calls TitleBarSettingsClickListener.onClickAroundBody0 and
 * returns null.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 点击切面的环绕闭包, 执行设置按钮的原点击逻辑
 */
class TitleBarSettingsClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        TitleBarSettingsClickListener.onClickAroundBody0(state[0] as TitleBarSettingsClickListener, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
