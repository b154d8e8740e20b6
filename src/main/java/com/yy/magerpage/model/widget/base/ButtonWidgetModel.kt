package com.yy.magerpage.model.widget.base

import com.yy.magerpage.model.widget.BaseWidgetModel

/** A button: its text, text colour and text size in dp. */
class ButtonWidgetModel : BaseWidgetModel() {
    var text: String? = null
    var textColor: String? = null
    var textSize: Double = 14.0
}
