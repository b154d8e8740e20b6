/*
 * Checks whether an id is the signed-in user's and shortens counts to thousands.
 */
package com.yy.mobile.ui.utils.ext

import com.garvato.common.core.CoreManager

fun Long.isMe() = this == CoreManager.getAuthCore().userId

/**
 * 数字转换
 * 1000以上除以1000，小数点1位，多个0
 */
fun Long.numberFormatThousand(): String {
    return if (this >= 1000) {
        // For example, 1500 gives 1.5k and 999 stays 999.
        String.format("%.1fk", this / 1000f)
    } else {
        this.toString()
    }
}
