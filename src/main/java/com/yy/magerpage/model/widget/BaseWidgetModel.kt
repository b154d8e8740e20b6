package com.yy.magerpage.model.widget

import android.app.Activity
import android.content.Context
import java.io.Serializable

/**
 * What every widget has: its type (the key of WidgetMapping), size and place in dp (negative
 * width/height are MATCH_PARENT/WRAP_CONTENT), margins, padding, background, border, state and
 * its click (a native block, or else a script action).
 */
open class BaseWidgetModel : Serializable {
    var type: String = ""
    var x: Double = 0.0
    var y: Double = 0.0
    var width: Double = -2.0
    var height: Double = -2.0
    var margin: Edge = Edge()
    var padding: Edge = Edge()
    var corner: Double = 0.0
    var border: Double = 0.0
    var borderColor: String? = null
    var bgColor: String? = null
    var disable: Boolean = false
    var action: String? = null
    var extendedInfo: Map<String, String>? = null
    var enableBringIntoView: Boolean = false
    var requestFocus: Boolean = false

    @Transient
    var actionBlock: ((Context, Activity?, BaseWidgetModel) -> Unit)? = null

    /** Four sides in dp. */
    open class Edge : Serializable {
        var left: Double = 0.0
        var top: Double = 0.0
        var right: Double = 0.0
        var bottom: Double = 0.0
    }
}
