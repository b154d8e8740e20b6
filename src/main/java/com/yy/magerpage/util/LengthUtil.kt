package com.yy.magerpage.util

import android.content.Context

/** Lengths of the page models are in dp. */
class LengthUtil {
    companion object {
        fun length2px(length: Double, context: Context): Int {
            return (length * context.resources.displayMetrics.density + 0.5).toInt()
        }

        /** Negative sizes (MATCH_PARENT -1, WRAP_CONTENT -2) pass through; others are dp. */
        fun formatWithAndHeight(length: Double, context: Context): Int {
            return if (length < 0) length.toInt() else length2px(length, context)
        }
    }
}
