package com.yy.magerpage.model.widget.base

import com.yy.magerpage.model.widget.BaseWidgetModel

/** A navigation bar: background image, left and right widgets, title and subtitle widgets. */
class NavigationBarModel : BaseWidgetModel() {
    var bgImage: String? = null
    var left: BaseWidgetModel? = null
    var right: BaseWidgetModel? = null
    var title: BaseWidgetModel? = null
    var subTitle: BaseWidgetModel? = null
}
