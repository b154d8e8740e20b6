/*
 * Shows the row's attention icon when it receives true and hides it when it receives false.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R

import io.reactivex.functions.Consumer

class AttentionViewConsumer(private val helper: BaseViewHolder): Consumer<Boolean> {
    override fun accept(it: Boolean) {
        helper.setGone(R.id.iv_attention, !it)
        // Registers the icon with the adapter's child-click callbacks on every emission.
        helper.addOnClickListener(R.id.iv_attention)
    }
}
