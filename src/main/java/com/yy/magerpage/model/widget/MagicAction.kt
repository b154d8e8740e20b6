package com.yy.magerpage.model.widget

import android.app.Activity
import android.content.Context

/** A native click of a widget: the context, its activity (if any) and the widget's model. */
interface MagicAction : (Context, Activity?, BaseWidgetModel) -> Unit
