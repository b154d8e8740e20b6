/*
 * Around closure whose run ignores its argument. It unpacks the stored state as listener, view and
 * join point at indices 0 to 2, calls TitleBarAccountClickListener.onClickAroundBody0 and returns
 * null.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 点击切面的环绕闭包, 执行账户按钮的原点击逻辑
 */
class TitleBarAccountClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        TitleBarAccountClickListener.onClickAroundBody0(state[0] as TitleBarAccountClickListener, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
