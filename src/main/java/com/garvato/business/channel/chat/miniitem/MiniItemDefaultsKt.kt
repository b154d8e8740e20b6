package com.garvato.business.channel.chat.miniitem

import android.graphics.Color
import tv.athena.util.a.d_2

/**
 * Lazy so the pixel conversion happens on first use, not at class load.
 */
private val defaultTopPaddingDelegate = lazy {
    d_2.a( 2f )
}

private val defaultLeftPaddingDelegate = lazy {
    d_2.a( 10f )
}

private val defaultRadiusDelegate = lazy {
    d_2.a( 8f )
}

/**
 * Opaque white text over the default background colour.
 */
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

/**
 * Each getter reads its lazy delegate, so the value is computed once and then shared by every
 * span.
 */
private fun resolveDefaultBgColor(): Int = defaultBgColorDelegate.value

private fun resolveDefaultLeftPadding(): Int = defaultLeftPaddingDelegate.value

private fun resolveDefaultRadius(): Int = defaultRadiusDelegate.value

private fun resolveDefaultTextColor(): Int = defaultTextColorDelegate.value

private fun resolveDefaultTopPadding(): Int = defaultTopPaddingDelegate.value
