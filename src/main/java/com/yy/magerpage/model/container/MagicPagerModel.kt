package com.yy.magerpage.model.container

import com.yy.magerpage.model.widget.BaseWidgetModel
import java.io.Serializable

/** A page: its root widget. */
open class MagicPagerModel : Serializable {
    var content: BaseWidgetModel? = null
}
