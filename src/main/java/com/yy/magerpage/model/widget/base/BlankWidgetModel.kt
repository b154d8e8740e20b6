package com.yy.magerpage.model.widget.base

import com.yy.magerpage.model.widget.BaseWidgetModel

/** An empty widget: only the base properties. */
class BlankWidgetModel : BaseWidgetModel() {
    init {
        type = "blank"
    }
}
