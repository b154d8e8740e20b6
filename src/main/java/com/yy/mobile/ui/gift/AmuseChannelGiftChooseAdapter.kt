package com.yy.mobile.ui.gift

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yy.mobile.ui.utils.ext.toPx
import com.ixnofen.R

/**
 * @Description 语音房礼物发送用户adapter
 */
class AmuseChannelGiftChooseAdapter : BaseQuickAdapter<AmuseChannelGiftModel, BaseViewHolder>(com.almefen.zhuiyin.R.layout.layout_amuse_channel_gift_choose_item) {
    companion object {
        /**
         * Extra end margin given only to the last item so it is not flush with the list edge.
         */
        val LAST_MARGIN_END = R.dimen.dp_20.toPx()
    }

    override fun convert(helper: BaseViewHolder, item: AmuseChannelGiftModel) {
        Glide.with(helper.itemView.context)
                .load(item.hearUrl)
                .override(144, 144)
                .placeholder(R.drawable.icon_default_portrait_online)
                .into(helper.getView<ImageView>(com.almefen.zhuiyin.R.id.iv_portrait))
        // Mic number 0 shows "主"; other numbers show as digits.
        helper.setText(com.almefen.zhuiyin.R.id.tv_mic_type, if (item.micNumber == 0) "主" else item.micNumber.toString())
        chooseUserView(helper, item)

        val adapterPosition = helper.adapterPosition
        helper.getView<RelativeLayout>(com.almefen.zhuiyin.R.id.listItem)?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Reset to 0 on other positions because recycled views may still carry the last
                // item's margin.
                layoutParams.marginEnd = if (adapterPosition == itemCount - 1) LAST_MARGIN_END else 0
            }
        }
    }

    private fun chooseUserView(helper: BaseViewHolder, item: AmuseChannelGiftModel) {
        helper.setBackgroundRes(com.almefen.zhuiyin.R.id.tv_mic_type, if (item.isChoose) {
            com.almefen.zhuiyin.R.drawable.shape_circle_yellow
        } else {
            com.almefen.zhuiyin.R.drawable.bg_white_circle
        })
        helper.setBackgroundRes(com.almefen.zhuiyin.R.id.listItem, if (item.isChoose) {
            com.almefen.zhuiyin.R.drawable.shape_circle_yellow_bolder
        } else {
            // Resource 0 clears the background when unselected.
            0
        })
        helper.setTextColor(com.almefen.zhuiyin.R.id.tv_mic_type, ContextCompat.getColor(helper.itemView.context, if (item.isChoose) {
            com.lib_zxing.R.color.white
        } else {
            com.almefen.zhuiyin.R.color.text_color_primary
        }))
        // Lets the host listen for taps on the whole item through the adapter's child click
        // callback.
        helper.addOnClickListener(com.almefen.zhuiyin.R.id.listItem)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: AmuseChannelGiftModel, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // PAYLOAD_CHOOSE_USER only refreshes the selection look, skipping the portrait
                // reload.
                if (payload == PAYLOAD_CHOOSE_USER) {
                    chooseUserView(helper, item)
                }
            }
        } else {
            super.convertPayloads(helper, item, payloads)
        }
    }
}
