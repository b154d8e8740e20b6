/*
 * Builds one shared Gson that sends BaseWidgetModel through the widget adapters and skips three
 * BaseWidgetModel fields on both read and write.
 */
package com.yy.magerpage.model.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.yy.magerpage.model.widget.BaseWidgetModel

/**
 * baseWidgetModel序列化排除
 */
val strategy = object : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        // Only fields declared on BaseWidgetModel itself are matched, so a same-named field
        // declared in a subclass is still kept.
        if (f?.declaringClass == BaseWidgetModel::class.java) {
            // 判断是否BaseWidgetModel类型字段
            if (f.name == "extendedInfo" ||
                f.name == "enableBringIntoView" ||
                f.name == "requestFocus"
            ) {
                // 排除不需要序列化的字段
                return true
            }
        }
        return false
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

}

/**
 * registerTypeAdapter matches the exact type, so these adapters run only where BaseWidgetModel is
 * the declared type.
 */
object MagicGson {

    /**
     * Gson全局对象
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            BaseWidgetModel::class.java,
            WidgetDeserializerAdapter()
        )
        .registerTypeAdapter(
            BaseWidgetModel::class.java,
            WidgetSerializerAdapter()
        )
        .setExclusionStrategies(strategy)
        .create()

}
