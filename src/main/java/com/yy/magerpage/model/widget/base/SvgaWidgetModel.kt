package com.yy.magerpage.model.widget.base

import com.yy.magerpage.model.widget.BaseWidgetModel

/**
 * An SVGA animation: the .svga to play (assetUrl from the app's assets, else sourceUrl), how many
 * times (loops, 0 = forever), whether the last frame is cleared when it stops, and the texts and
 * images put into the animation's named slots.
 */
class SvgaWidgetModel : BaseWidgetModel() {
    @JvmField
    var assetUrl: String? = null
    @JvmField
    var sourceUrl: String? = null
    @JvmField
    var loops: Int = 0
    @JvmField
    var cleanAfterStop: Boolean = true
    @JvmField
    var textMap: MutableMap<String, SvgaText> = HashMap()
    @JvmField
    var imageMap: MutableMap<String, String> = HashMap()

    init {
        type = "svga"
    }
}
