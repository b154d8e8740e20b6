package com.yy.magerpage.ui.widget.view.base

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import com.yy.magerpage.model.modelenum.HorizontalAlignment
import com.yy.magerpage.model.modelenum.VerticalAlignment
import com.yy.magerpage.model.widget.base.TextWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic
import com.yy.magerpage.util.ColorUtil
import com.yy.magerpage.util.LengthUtil

/** A text widget. */
class MagicText(context: Context) : AbstractMagic<TextWidgetModel, TextView>(context) {
    override fun getContentView(): TextView? {
        val text = TextView(context)
        text.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return text
    }

    override fun analysisDetailData(model: TextWidgetModel) {
        val text = mContentView ?: return
        text.text = model.text ?: ""
        text.textSize = model.textSize.toFloat()
        model.textColor?.let { text.setTextColor(ColorUtil.parseColor(it)) }
        text.typeface = if (model.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (model.maxLines > 0) text.maxLines = model.maxLines
        if (model.lineSpacing > 0) {
            text.setLineSpacing(LengthUtil.length2px(model.lineSpacing.toDouble(), context).toFloat(), 1f)
        }
        val horizontal = when (model.textHorizontalAlignment) {
            HorizontalAlignment.LEFT -> Gravity.START
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.END
        }
        val vertical = when (model.textVerticalAlignment) {
            VerticalAlignment.TOP -> Gravity.TOP
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }
        text.gravity = horizontal or vertical
    }
}
