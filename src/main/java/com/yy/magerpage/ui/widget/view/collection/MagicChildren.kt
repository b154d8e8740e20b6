package com.yy.magerpage.ui.widget.view.collection

import android.view.View
import android.view.ViewGroup
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.ui.widget.creator.MagicViewCreator
import com.yy.magerpage.ui.widget.view.MagicViewHelper

/** Adds the views of a collection's items to a container, sized and placed by each item's model. */
internal object MagicChildren {
    fun addAll(container: ViewGroup, items: List<BaseWidgetModel>, params: () -> ViewGroup.LayoutParams) {
        container.removeAllViews()
        items.forEach { container.addView(create(container, it, params())) }
    }

    fun create(container: ViewGroup, item: BaseWidgetModel, params: ViewGroup.LayoutParams): View {
        val child = MagicViewCreator.createView(item, container.context)
        child.layoutParams = params
        // Size, margins and position need the layout params, so the base data is applied again.
        MagicViewHelper.analysisBase(child, item)
        return child
    }
}
