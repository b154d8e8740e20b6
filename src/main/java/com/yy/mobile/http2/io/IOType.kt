/*
 * Returns the simple class name of an IOException as a short type label, falling back to "T" or
 * "Unknown".
 */
package com.yy.mobile.http2.io

import java.io.IOException

object IOType {
    fun getExceptionType(clazz: IOException) : String {
        try {
            return clazz.javaClass.simpleName ?: "T"
        } catch (e: Exception) {
            return "Unknown"
        }
    }
}
