package com.yy.magerpage.model.widget.collection

/** Pages shown one at a time, turning every duration ms when autoplaying, with optional dots. */
class CarouselWidgetModel : CollectionWidgetModel() {
    var duration: Int = 3000
    var isAutoPlay: Boolean = false
    var dots: Boolean = false
    var dotSpace: Int = 4
    var dotWidth: Int = 4
    var dotSelectedColor: String? = null

    init {
        type = "carousel"
    }
}
