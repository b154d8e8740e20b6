package com.yy.mobile.ui.shotscreen

/**
 * Implementations receive the file path of a newly saved screenshot.
 */
interface IShotScreenCallback {

    /**
     * 截屏回调
     * path: 截屏保存的地址
     */
    fun onShotScreen(path: String)
}
