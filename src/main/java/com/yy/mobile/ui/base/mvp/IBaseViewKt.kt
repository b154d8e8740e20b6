/*
 * Checked cast of a view to a requested type, null on mismatch.
 */
package com.yy.mobile.ui.base.mvp

/**
 * Des 类型var强转
 */
fun <B> IBaseView.asView(clazz: Class<B>): B? {
    return if (clazz.isInstance(this)) this as B else null
}
