/*
 * Shows a blank widget as an empty plain View; no widget-specific data is applied to it.
 */
package com.yy.magerpage.ui.widget.view.base

import android.content.Context
import android.view.View
import com.yy.magerpage.model.widget.base.BlankWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic

class MagicBlank(context: Context) : AbstractMagic<BlankWidgetModel, View>(context) {
    override fun getContentView(): View? {
        return View(context)
    }

    override fun analysisDetailData(model: BlankWidgetModel) {

    }
}
