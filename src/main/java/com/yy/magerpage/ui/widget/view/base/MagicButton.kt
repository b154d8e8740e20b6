/*
 * Builds a Button for a button widget and applies the model's text, text colour and text size to
 * it.
 */
package com.yy.magerpage.ui.widget.view.base

import android.content.Context
import android.util.TypedValue
import android.widget.Button
import com.yy.magerpage.model.widget.base.ButtonWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic
import com.yy.magerpage.util.ColorUtil
import com.yy.magerpage.util.LengthUtil

class MagicButton(context: Context) : AbstractMagic<ButtonWidgetModel, Button>(context) {
    override fun getContentView(): Button? {
        return Button(context)
    }

    override fun analysisDetailData(model: ButtonWidgetModel) {
        val dd = mContentView

        // Nothing is applied while mContentView is null.
        dd?.let { d ->
            d.text = model.text
            d.setTextColor(ColorUtil.parseColor(model.textColor))

            // The size is converted to pixels first and set in pixel units, so it is not scaled
            // again as sp.
            d.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                LengthUtil.length2px(model.textSize, context).toFloat()
            )
        }
    }
}
