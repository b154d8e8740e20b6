/*
 * View contract letting a presenter signal that loading more has finished.
 */
package com.yy.mobile.ui.base.mvp

/**
 * Des MVP接口常见的View分类,更多的加载
 */
interface ILoadMoreOptView : IBaseView {
    fun finishLoadMore()
}
