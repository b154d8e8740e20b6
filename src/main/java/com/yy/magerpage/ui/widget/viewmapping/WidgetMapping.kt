package com.yy.magerpage.ui.widget.viewmapping

import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.model.widget.base.BlankWidgetModel
import com.yy.magerpage.model.widget.base.ButtonWidgetModel
import com.yy.magerpage.model.widget.base.ImageWidgetModel
import com.yy.magerpage.model.widget.base.NavigationBarModel
import com.yy.magerpage.model.widget.base.SvgaWidgetModel
import com.yy.magerpage.model.widget.base.TextWidgetModel
import com.yy.magerpage.model.widget.collection.CarouselWidgetModel
import com.yy.magerpage.model.widget.collection.FrameWidgetModel
import com.yy.magerpage.model.widget.collection.LinearWidgetModel
import com.yy.magerpage.model.widget.collection.ListWidgetModel
import com.yy.magerpage.model.widget.collection.SliderWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic
import com.yy.magerpage.ui.widget.view.base.MagicBlank
import com.yy.magerpage.ui.widget.view.base.MagicButton
import com.yy.magerpage.ui.widget.view.base.MagicImage
import com.yy.magerpage.ui.widget.view.base.MagicNavigationBar
import com.yy.magerpage.ui.widget.view.base.MagicSvga
import com.yy.magerpage.ui.widget.view.base.MagicText
import com.yy.magerpage.ui.widget.view.collection.MagicCarousel
import com.yy.magerpage.ui.widget.view.collection.MagicFrame
import com.yy.magerpage.ui.widget.view.collection.MagicLinear
import com.yy.magerpage.ui.widget.view.collection.MagicList
import com.yy.magerpage.ui.widget.view.collection.MagicSlider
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
        "navigationBar" to WidgetInfo(NavigationBarModel::class, MagicNavigationBar::class),
        "image" to WidgetInfo(ImageWidgetModel::class, MagicImage::class),
        "text" to WidgetInfo(TextWidgetModel::class, MagicText::class),
        "svga" to WidgetInfo(SvgaWidgetModel::class, MagicSvga::class),
        "carousel" to WidgetInfo(CarouselWidgetModel::class, MagicCarousel::class),
        "frame" to WidgetInfo(FrameWidgetModel::class, MagicFrame::class),
        "linear" to WidgetInfo(LinearWidgetModel::class, MagicLinear::class),
        "list" to WidgetInfo(ListWidgetModel::class, MagicList::class),
        "slider" to WidgetInfo(SliderWidgetModel::class, MagicSlider::class)
    )
}
