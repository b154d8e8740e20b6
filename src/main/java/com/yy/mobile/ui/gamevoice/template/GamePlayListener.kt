/*
 * A base-view contract that TemplateLoader meets by passing the call on to its current template
 * fragment.
 */
package com.yy.mobile.ui.gamevoice.template

import com.yy.mobile.ui.base.mvp.IBaseView

interface GamePlayListener : IBaseView {

    /**
     * 更新心值
     * */
    fun updateHeartValue()
}
