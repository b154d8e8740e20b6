/*
 * Holds a shared empty-string constant and a null-or-empty check for strings.
 */
package com.yy.magerpage.util

/**
 * String类工具
 */
class StringUtil {
    companion object {
        const val EMPTY = ""
        /**
         * string is null or ""
         */
        fun isEmpty(str: String?): Boolean {
            return str == null || str.isEmpty()
        }
    }
}
