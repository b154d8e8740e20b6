package com.yy.magerpage.ui.widget.view.collection

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import com.yy.magerpage.model.widget.collection.ListWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic

/** A vertically scrolling list; updateModel replaces its items. */
class MagicList(context: Context) : AbstractMagic<ListWidgetModel, ScrollView>(context) {
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun getContentView(): ScrollView? {
        val scroll = ScrollView(context)
        scroll.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return scroll
    }

    override fun analysisDetailData(model: ListWidgetModel) {
        val scroll = mContentView ?: return
        if (column.parent == null) {
            scroll.addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        MagicChildren.addAll(column, model.items) {
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    fun updateModel(model: ListWidgetModel) {
        analysis(model)
    }
}
