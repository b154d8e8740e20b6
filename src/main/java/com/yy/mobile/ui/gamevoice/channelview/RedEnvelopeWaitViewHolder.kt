/*
 * Finds the views of the red-envelope waiting panel inside view once, when the object is built,
 * and keeps them as fields.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.almefen.zhuiyin.R

data class RedEnvelopeWaitViewHolder(
    val view: View
) {

    /**
     * Each lookup is null if the id is not in view's hierarchy; the fields are var, so callers can
     * replace them later.
     */
    var waitingContainer: ConstraintLayout? = view.findViewById(R.id.waiting_container)
    var waitingClose: ImageView? = view.findViewById(R.id.ivWaitingClose)
    var waitingBtn: TextView? = view.findViewById(R.id.tv_waiting_btn)
    var waitingDesc: TextView? = view.findViewById(R.id.tv_waiting_desc)
    var waitingCountDown: TextView? = view.findViewById(R.id.tv_waiting_count_down)

}
