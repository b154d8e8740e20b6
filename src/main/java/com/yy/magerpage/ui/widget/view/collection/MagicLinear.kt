package com.yy.magerpage.ui.widget.view.collection

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.yy.magerpage.model.modelenum.VerticalAlignment
import com.yy.magerpage.model.widget.collection.LinearWidgetModel
import com.yy.magerpage.model.widget.collection.Orientation
import com.yy.magerpage.ui.widget.view.AbstractMagic

/** Items in a row or a column. */
class MagicLinear(context: Context) : AbstractMagic<LinearWidgetModel, LinearLayout>(context) {
    override fun getContentView(): LinearLayout? {
        val linear = LinearLayout(context)
        linear.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return linear
    }

    override fun analysisDetailData(model: LinearWidgetModel) {
        val linear = mContentView ?: return
        linear.orientation = if (model.orientation == Orientation.HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        linear.gravity = when (model.verticalAlignment) {
            VerticalAlignment.TOP -> Gravity.TOP
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }
        MagicChildren.addAll(linear, model.items) {
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
