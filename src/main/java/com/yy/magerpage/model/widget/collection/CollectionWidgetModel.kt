package com.yy.magerpage.model.widget.collection

import com.yy.magerpage.model.widget.BaseWidgetModel

/** A widget holding other widgets, in order. */
open class CollectionWidgetModel : BaseWidgetModel() {
    var items: MutableList<BaseWidgetModel> = ArrayList()
}
