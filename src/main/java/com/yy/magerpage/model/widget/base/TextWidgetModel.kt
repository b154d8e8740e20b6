package com.yy.magerpage.model.widget.base

import com.yy.magerpage.model.modelenum.HorizontalAlignment
import com.yy.magerpage.model.modelenum.VerticalAlignment
import com.yy.magerpage.model.widget.BaseWidgetModel

/** A text: size in sp, colour as "#rrggbb", line spacing in dp, and its alignment. */
class TextWidgetModel : BaseWidgetModel() {
    var text: String? = null
    var textSize: Int = 14
    var textColor: String? = null
    var bold: Boolean = false
    var maxLines: Int = 0
    var lineSpacing: Int = 0
    var textHorizontalAlignment: HorizontalAlignment = HorizontalAlignment.LEFT
    var textVerticalAlignment: VerticalAlignment = VerticalAlignment.TOP

    init {
        type = "text"
    }
}
