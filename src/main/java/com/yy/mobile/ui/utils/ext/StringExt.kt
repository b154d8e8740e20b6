/*
 * Length and URL helpers. getCharacterNum adds getChineseNum to the length, so each char above
 * 0x7F counts twice. The OSS helpers append a resize query to the URL.
 */
package com.yy.mobile.ui.utils.ext

import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.ZYChannelUtils

fun String?.filterM(): String? {
    return ZYChannelUtils.filterM(this)
}

fun String?.getCharacterNum(): Int {
    // For example, "ab中" gives 3 + 1 = 4, and a null or empty string gives 0.
    return if (!this.isNullOrEmpty()) length + getChineseNum() else 0
}

/**
 * Counts chars that do not survive a round trip through a single byte.
 */
fun String?.getChineseNum(): Int {
    var num = 0
    if (this != null) {
        val chars: CharArray = this.toCharArray()
        for (i in chars.indices) {
            // The Char→Byte→Char round trip keeps the low 8 bits and sign-extends them, so only
            // chars up to 0x7F come back unchanged. For example, "ab中" counts 1.
            if (chars[i].toByte().toChar() != chars[i]) {
                num++
            }
        }
    }
    return num
}

fun String.getLimitLen(len: Int): String = StringUtils.getLimitLen(this, len)

/// 图片裁剪
fun String.overrideCropOssPicSize(width: Int, height: Int): String {
    return "$this?x-oss-process=image/resize,m_fill,h_$width,w_$height"
}

/// 图片等比缩放
fun String.overrideOssPicSize(width: Int, height: Int): String {
    return "$this?x-oss-process=image/resize,m_lfit,h_$width,w_$height"
}
