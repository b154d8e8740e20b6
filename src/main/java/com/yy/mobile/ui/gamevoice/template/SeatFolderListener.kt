/*
 * A callback contract with a single action; TemplateLoader does not implement it.
 */
package com.yy.mobile.ui.gamevoice.template

interface SeatFolderListener {

    /**
     * 折叠麦序，点击查看麦序
     * */
    fun onClickShowMicSeat()
}
