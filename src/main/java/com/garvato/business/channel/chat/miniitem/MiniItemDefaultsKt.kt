/*
 * Supplies the default colors, corner radius and paddings for tag spans as read-only top-level
 * properties. Each public getter calls a private resolve function that reads a lazy delegate, so
 * each value is computed once, on its first read, and then reused.
 */
package com.garvato.business.channel.chat.miniitem

import android.graphics.Color
import com.yy.mobile.util.ResolutionUtils
import tv.athena.util.AppContext

/**
 * The dp values are converted with the app context only on first read, so the context must be
 * ready by then, not when this file loads.
 */
private val defaultTopPaddingDelegate = lazy {
    ResolutionUtils.dip2px(AppContext.getContext(), 2f)
}

private val defaultLeftPaddingDelegate = lazy {
    ResolutionUtils.dip2px(AppContext.getContext(), 10f)
}

private val defaultRadiusDelegate = lazy {
    ResolutionUtils.dip2px(AppContext.getContext(), 8f)
}

private val defaultTextColorDelegate = lazy { Color.parseColor("#FFFFFF") }

private val defaultBgColorDelegate = lazy { Color.parseColor("#1CCAFF") }

/** @see defaultBgColorDelegate */
val defaultBgColor: Int
    get() = resolveDefaultBgColor()

/** @see defaultLeftPaddingDelegate */
val defaultLeftPadding: Int
    get() = resolveDefaultLeftPadding()

/** @see defaultRadiusDelegate */
val defaultRadius: Int
    get() = resolveDefaultRadius()

/** @see defaultTextColorDelegate */
val defaultTextColor: Int
    get() = resolveDefaultTextColor()

/** @see defaultTopPaddingDelegate */
val defaultTopPadding: Int
    get() = resolveDefaultTopPadding()

private fun resolveDefaultBgColor(): Int = defaultBgColorDelegate.value

private fun resolveDefaultLeftPadding(): Int = defaultLeftPaddingDelegate.value

private fun resolveDefaultRadius(): Int = defaultRadiusDelegate.value

private fun resolveDefaultTextColor(): Int = defaultTextColorDelegate.value

private fun resolveDefaultTopPadding(): Int = defaultTopPaddingDelegate.value
