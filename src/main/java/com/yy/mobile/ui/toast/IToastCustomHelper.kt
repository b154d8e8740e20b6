/*
 * Contract for adjusting a Toast's look before it is shown.
 */
package com.yy.mobile.ui.toast

import android.content.Context

interface IToastCustomHelper {

    fun configStyle(context: Context, toast: android.widget.Toast, text: CharSequence)
}
