/*
 * TemplateLoader implements this by refreshing its fragment, or by running initData when no
 * fragment is loaded.
 */
package com.yy.mobile.ui.gamevoice.template

interface RefreshListener {
    /**
     * 重新加载数据
     * */
    fun reloadData()
}
