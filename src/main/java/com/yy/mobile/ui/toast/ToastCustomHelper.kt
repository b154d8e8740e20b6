/*
 * Process-wide delegate: configStyle forwards to whichever helper setHelper last stored. The
 * starting helper does nothing, so toasts styled before any setHelper call stay unchanged.
 */
package com.yy.mobile.ui.toast

import android.content.Context

object ToastCustomHelper : IToastCustomHelper {

    private var mHelper: IToastCustomHelper = DefaultCustomHelper()

    override fun configStyle(context: Context, toast: android.widget.Toast, text: CharSequence) {
        mHelper.configStyle(context, toast, text)
    }

    fun setHelper(toastCustomHelper: IToastCustomHelper) {
        mHelper = toastCustomHelper
    }

    class DefaultCustomHelper : IToastCustomHelper {
        override fun configStyle(context: Context, toast: android.widget.Toast, text: CharSequence) {
            //Do nothing
        }
    }
}
