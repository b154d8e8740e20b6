package com.yy.magerpage.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yy.magerpage.model.container.MagicPagerModel
import com.yy.magerpage.ui.widget.creator.MagicViewCreator

/** Shows a page model: the view of its root widget. */
class MagicContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told when the page asks to be shown again. */
    interface MagicContainerCallBack {
        fun onRefresh()
    }

    private var callBack: MagicContainerCallBack? = null

    fun setCallBack(callBack: MagicContainerCallBack) {
        this.callBack = callBack
    }

    fun analysis(model: MagicPagerModel) {
        removeAllViews()
        model.content?.let { addView(MagicViewCreator.createView(it, context)) }
    }
}
