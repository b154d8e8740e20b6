/*
 * Turns JSON into a BaseWidgetModel by reading its "type" string, looking up the model class in
 * WidgetMapping, and having Gson build that concrete class.
 */
package com.yy.magerpage.model.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.ui.widget.viewmapping.WidgetMapping
import java.lang.reflect.Type

class WidgetDeserializerAdapter : JsonDeserializer<BaseWidgetModel> {

    /**
     * A non-object element, a missing "type" key or an unmapped type throws rather than returning
     * null.
     */
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): BaseWidgetModel? {
        // 获取type字段
        val typeString = element!!.asJsonObject["type"].asString
        // 获取Model Class
        val widgetInfo = WidgetMapping.widgetMapping[typeString]
        // 反序列化
        return context!!.deserialize(element, widgetInfo!!.modelClass.java)
    }

}
