/*
 * Writes a BaseWidgetModel as the concrete model class that WidgetMapping gives for its type, so
 * subclass fields are included.
 */
package com.yy.magerpage.model.json

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.ui.widget.viewmapping.WidgetMapping
import java.lang.reflect.Type

class WidgetSerializerAdapter : JsonSerializer<BaseWidgetModel> {

    /**
     * Serializing under the mapped class, not BaseWidgetModel, avoids re-entering this adapter; a
     * null src or an unmapped type throws.
     */
    override fun serialize(
        src: BaseWidgetModel?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // 获取Model Class
        val widgetInfo = WidgetMapping.widgetMapping[src!!.type]
        // 序列化
        return context!!.serialize(
            src,
            widgetInfo!!.modelClass.java
        )
    }

}
