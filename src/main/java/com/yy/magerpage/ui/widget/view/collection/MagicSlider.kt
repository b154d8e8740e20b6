package com.yy.magerpage.ui.widget.view.collection

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.yy.magerpage.model.widget.collection.SliderWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic

/** A horizontally scrolling row of items. */
class MagicSlider(context: Context) : AbstractMagic<SliderWidgetModel, HorizontalScrollView>(context) {
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    override fun getContentView(): HorizontalScrollView? {
        val scroll = HorizontalScrollView(context)
        scroll.isHorizontalScrollBarEnabled = false
        scroll.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return scroll
    }

    override fun analysisDetailData(model: SliderWidgetModel) {
        val scroll = mContentView ?: return
        if (row.parent == null) {
            scroll.addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        MagicChildren.addAll(row, model.items) {
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
