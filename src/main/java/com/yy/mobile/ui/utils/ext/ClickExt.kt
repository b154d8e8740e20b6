/*
 * Adds click-listener helpers, one of which drops clicks that arrive within a delay of the
 * previous click. The last click time and the delay are stored on the view as tags, so they
 * outlive the listener and are shared by every throttled listener on that view.
 */
package com.yy.mobile.ui.utils.ext

import android.view.View

/**
 * 点击事件
 */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(it as T) }

/**
 * 点击事件,如果短时间内多次点击，这个事件回调不会被调用
 */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(95279527) != null) getTag(95279527) as Long else -601
    set(value) {
        setTag(95279527, value)
    }

private var <T : View> T.triggerDelay: Long
    get() = if (getTag(100861100) != null) getTag(100861100) as Long else 600
    set(value) {
        setTag(100861100, value)
    }

private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // Every click resets the last time, accepted or not, so tapping faster than the delay keeps
    // being rejected, and the -601 default lets the first click pass.
    val clickEnable = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return clickEnable
}

fun <T : View> T.withTrigger(delay: Long = 600): T {
    triggerDelay = delay
    return this
}
