package com.yy.magerpage.model.widget.collection

/** Items stacked on each other, each placed by its own x and y. */
class FrameWidgetModel : CollectionWidgetModel() {
    init {
        type = "frame"
    }
}
