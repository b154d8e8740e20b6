/*
 * Turns a color string into an Android color int, adding a leading '#' when missing and returning
 * 0 for null, blank or unparseable input.
 */
package com.yy.magerpage.util

import android.graphics.Color

object ColorUtil {
    fun parseColor(color: String?): Int {
        if (color == null) {
            return 0
        }
        var str = color
        str = str.trim()
        if (str.isNotEmpty()) {
            val prefix = str.substring(0, 1)
            if ("#" != prefix) {
                str = "#" + str
            }
        }
        return try {
            Color.parseColor(str)
        } catch (e: Exception) {
            0
        }
    }
}
