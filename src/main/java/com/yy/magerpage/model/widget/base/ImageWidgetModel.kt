package com.yy.magerpage.model.widget.base

import com.yy.magerpage.model.modelenum.ScaleType
import com.yy.magerpage.model.widget.BaseWidgetModel

/** An image from a URL (imgSrc) or, when that is empty, from a drawable resource (imgRes). */
class ImageWidgetModel : BaseWidgetModel() {
    var imgSrc: String? = null
    var imgRes: Int = 0
    var scaleType: ScaleType = ScaleType.CROP

    init {
        type = "image"
    }
}
