/*
 * Sets its typeface from TypeFaceUtils.getHagoNumber() during construction. If that throws, the
 * stack trace is printed and the default typeface stays.
 */
package com.yy.mobile.ui.home.me.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.yy.mobile.utils.TypeFaceUtils

class HagoNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        try {
            typeface = TypeFaceUtils.getHagoNumber()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
