package com.yy.magerpage.model.widget.collection

import com.yy.magerpage.model.modelenum.VerticalAlignment

/** Items in a row or a column. */
class LinearWidgetModel : CollectionWidgetModel() {
    var orientation: Orientation = Orientation.VERTICAL
    var verticalAlignment: VerticalAlignment = VerticalAlignment.TOP

    init {
        type = "linear"
    }
}
