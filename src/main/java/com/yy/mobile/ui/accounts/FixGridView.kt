/*
 * Grid that measures every row at full height instead of limiting itself to the height its parent
 * offers.
 */
package com.yy.mobile.ui.accounts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class FixGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GridView(context, attrs, defStyleAttr) {
    /**
     * Shifting right by 2 keeps the size within the bits a MeasureSpec reserves for size, because
     * the top two bits hold the mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 高度放开到足够大，使所有条目都能完整显示
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        )
    }
}
