package com.yy.mobile.ui.home.square

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** Added items slide up into place (while fading in as DefaultItemAnimator does). */
class SlideItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.translationY = view.height.toFloat() / 2
        val result = super.animateAdd(holder)
        view.animate().translationY(0f).setDuration(addDuration).start()
        return result
    }
}
