/*
 * Reads a nullable Boolean as false when it is null.
 */
package com.yy.mobile.ui.utils.ext

val Boolean?.value:Boolean
    get() {
        return this ?: false
    }
