package com.yy.magerpage.ui.widget.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.yy.magerpage.model.widget.BaseWidgetModel

/** The view of one widget: its content view inside, the base properties applied to itself. */
abstract class AbstractMagic<M : BaseWidgetModel, V : View>(context: Context) : FrameLayout(context) {

    protected var mContentView: V? = null

    init {
        mContentView = getContentView()
        mContentView?.let { addView(it) }
    }

    abstract fun getContentView(): V?

    abstract fun analysisDetailData(model: M)

    /** Applies the model: base properties, then the widget's own. */
    fun analysis(model: M) {
        MagicViewHelper.analysisBase(this, model)
        analysisDetailData(model)
    }
}
