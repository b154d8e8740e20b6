/*
 * View contract letting a presenter signal that a refresh has finished.
 */
package com.yy.mobile.ui.base.mvp

/**
 * Des MVP接口常见的View分类,刷新
 */
interface IRefreshOptView : IBaseView {
    fun finishRefresh()
}
