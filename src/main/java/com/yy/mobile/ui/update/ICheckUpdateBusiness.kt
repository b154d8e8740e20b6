/*
 * Contract for deciding whether a scheduled update check should really run.
 */
package com.yy.mobile.ui.update

interface ICheckUpdateBusiness {
    /**
     * 定时检测更新
     */
    fun reallyCheckUpdate(): Boolean
}
