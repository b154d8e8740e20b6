/*
 * Drives the seat grid of the amuse template. Each AmuseEntity is laid out by its item type
 * (chair, audience or boss), and all view work is delegated to an AmuseSeatBindingProxy. Whole
 * lists are applied through a diff callback, so only changed seats rebind. Single-field updates
 * arrive as integer payloads, which convertPayloads routes to the matching bind method instead of
 * doing a full rebind. The proxy is also told when a seat view detaches.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.util.log.MLog

private const val TAG = "AmuseSeatAdapter"

/**
 "更换头像的payload"
 */
const val PAYLOAD_AVATAR = 1
/**
"心动值更新的payload"
 */
const val PAYLOAD_HEART_VALUE = 2
/**
"VIP卡更新的payload"
 */
const val PAYLOAD_VIP_CARD = 3
/**
"用户价值标签更新的payload"
 */
const val PAYLOAD_USER_VALUE_TAG = 4
/**
"usr说话的payload"
 */
const val PAYLOAD_SPEAK = 5
/**
"关注状态的payload"
 */
const val PAYLOAD_ATTENTION_STATE = 7
/**
"用户坑位相关tips文案 更新的payload"
 */
const val PAYLOAD_ROLE = 8
/**
"空坑的payload"
 */
const val PAYLOAD_EMPTY = 9
/**
"用户公告文案 更新的payload"
 */
const val PAYLOAD_NOTICE = 10
/**
"用户禁言 更新的payload"
 */
const val PAYLOAD_MIC_SILENCE = 11
/**
"用户收到礼物 更新的payload"
 */
const val PAYLOAD_MIC_SHOW_FULL_GIFT = 12
/**
"用户坑位相关更新的payload"
 */
const val PAYLOAD_USERNAME = 13

class AmuseSeatAdapter(list: List<AmuseEntity>) : BaseMultiItemQuickAdapter<AmuseEntity, BaseViewHolder>(list) {

    /**
     * Created once on first use and shared by all rows. convertPayloads asks it for a per-entity
     * binder through getViewBidingProxy.
     */
    private val viewBiding by lazy { AmuseSeatBindingProxy() }

    /**
     * Each item type must be registered before binding, or the multi-item adapter has no layout
     * for that type.
     */
    init {
        addItemType(CHAIR, R.layout.item_channel_amuse_seat_chair)
        addItemType(AUDIENCE, R.layout.item_channel_amuse_seat_audience)
        addItemType(BOSS, R.layout.item_channel_amuse_seat_boss)
    }

    /**
     * Scans seats in order and returns the index of the first one whose userId matches exactly, or
     * -1 when none does.
     */
    fun getUserItemPosition(userId: Long): Int {
        data.let {
            for (index in it.indices) {
                if (it[index].amuseSeatModel.userId == userId) {
                    return index
                }
            }
        }
        return -1
    }


    fun setNewDiffData(newData: List<AmuseEntity>) {
        // The base class's callback overload computes the difference between the current data and
        // newData, replaces the list and dispatches only the changed positions.
        setNewDiffData(DiffAmuseCallback(newData))
        MLog.info(TAG, "setNewDiffData")
    }

    override fun convert(helper: BaseViewHolder, item: AmuseEntity) {
        viewBiding.bindView(helper, item)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: AmuseEntity, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val viewBinding = viewBiding.getViewBidingProxy(item)
            // Several payloads may be queued for one row. Each is applied in the order received,
            // and an unknown value is ignored.
            payloads.forEach {
                when (it) {
                    // An avatar change also redraws the dynamic ornament shown around the avatar.
                    PAYLOAD_AVATAR -> {
                        viewBinding.bindUserIcon(helper, item)
                        viewBinding.bindUserDynamicOrnamentView(helper, item)
                    }
                    PAYLOAD_USERNAME -> {
                        viewBinding.bindUserName(helper, item)
                    }
                    PAYLOAD_HEART_VALUE -> {
                        viewBinding.bindHeartView(helper, item)
                    }
                    PAYLOAD_VIP_CARD -> {
                        viewBinding.bindVipCardView(helper, item)
                    }
                    PAYLOAD_USER_VALUE_TAG -> {
                        viewBinding.bindUserValueTagView(helper, item)
                    }
                    PAYLOAD_SPEAK -> {
                        viewBinding.bindSpeakerView(helper, item)
                    }
                    PAYLOAD_ATTENTION_STATE -> viewBinding.bindAttentionView(helper, item)
                    PAYLOAD_ROLE -> viewBinding.bindUserRoleView(helper, item)
                    PAYLOAD_EMPTY -> {
                        viewBinding.bindEmptyView(helper, item)
                    }
                    PAYLOAD_NOTICE -> {
                        viewBinding.bindNoticeView(helper, item)
                    }
                    PAYLOAD_MIC_SILENCE -> {
                        viewBinding.bindMicSilence(helper, item)
                    }
                    PAYLOAD_MIC_SHOW_FULL_GIFT -> {
                        viewBinding.showReceivedGiftAnimation(helper, item)
                    }
                    else -> {

                    }
                }
            }

        } else {
            // No payloads means a full rebind through convert.
            super.convertPayloads(helper, item, payloads)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Once a row is removed, adapterPosition can be -1. getItem then returns null and the
        // detach hook is skipped.
        val amuseEntity = getItem(holder.adapterPosition) ?: return
        viewBiding.onDetachedToWindow(holder, amuseEntity)
    }


}
