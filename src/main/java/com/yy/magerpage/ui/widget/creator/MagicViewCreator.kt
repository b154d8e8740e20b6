package com.yy.magerpage.ui.widget.creator

import android.content.Context
import android.view.View
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic
import com.yy.magerpage.ui.widget.viewmapping.WidgetMapping

/** Makes the view of a widget model from WidgetMapping; an unknown type gives an empty view. */
object MagicViewCreator {

    @Suppress("UNCHECKED_CAST")
    fun createView(model: BaseWidgetModel, context: Context): View {
        val info = WidgetMapping.widgetMapping[model.type] ?: return View(context)
        val view = info.viewClass.java.getConstructor(Context::class.java).newInstance(context)
                as AbstractMagic<BaseWidgetModel, *>
        view.analysis(model)
        return view
    }
}
