package com.yy.magerpage.model.widget.collection

/** A horizontally scrolling row of items. */
class SliderWidgetModel : CollectionWidgetModel() {
    init {
        type = "slider"
    }
}
