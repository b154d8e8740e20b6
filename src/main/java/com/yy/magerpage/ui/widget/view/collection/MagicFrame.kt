package com.yy.magerpage.ui.widget.view.collection

import android.content.Context
import android.widget.FrameLayout
import com.yy.magerpage.model.widget.collection.FrameWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic

/** Items stacked in a frame, each at its x and y. */
class MagicFrame(context: Context) : AbstractMagic<FrameWidgetModel, FrameLayout>(context) {
    override fun getContentView(): FrameLayout? {
        val frame = FrameLayout(context)
        frame.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return frame
    }

    override fun analysisDetailData(model: FrameWidgetModel) {
        val frame = mContentView ?: return
        MagicChildren.addAll(frame, model.items) {
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
