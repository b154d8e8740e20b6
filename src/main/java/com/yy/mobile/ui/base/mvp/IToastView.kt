/*
 * View contract letting a presenter show a text message to the user.
 */
package com.yy.mobile.ui.base.mvp

/**
 * Des MVP接口常见的View分类,Toast
 */
interface IToastView : IBaseView {
    fun toast(text: String)
}
