package com.yy.magerpage.model.widget.collection

/** A vertically scrolling list of items. */
class ListWidgetModel : CollectionWidgetModel() {
    init {
        type = "list"
    }
}
