package com.yy.magerpage.ui.widget.viewmapping

import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.model.widget.base.BlankWidgetModel
import com.yy.magerpage.model.widget.base.ButtonWidgetModel
import com.yy.magerpage.model.widget.base.NavigationBarModel
import com.yy.magerpage.ui.widget.view.AbstractMagic
import com.yy.magerpage.ui.widget.view.base.MagicBlank
import com.yy.magerpage.ui.widget.view.base.MagicButton
import com.yy.magerpage.ui.widget.view.base.MagicNavigationBar
import kotlin.reflect.KClass

/** Widget type name to its model class and view class. */
object WidgetMapping {

    class WidgetInfo(
        val modelClass: KClass<out BaseWidgetModel>,
        val viewClass: KClass<out AbstractMagic<*, *>>
    )

    val widgetMapping: Map<String, WidgetInfo> = mapOf(
        "button" to WidgetInfo(ButtonWidgetModel::class, MagicButton::class),
        "blank" to WidgetInfo(BlankWidgetModel::class, MagicBlank::class),
        "navigationBar" to WidgetInfo(NavigationBarModel::class, MagicNavigationBar::class)
    )
}
