package com.yy.mobile.ui.gamevoice.widget.channeinnerchat

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.almefen.zhuiyin.R
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageManager
import com.yy.mobile.util.log.MLog
import tv.athena.util.ui.DimenUtil

/**
 * Renders the channel chat list; only one row at a time is highlighted, tracked by newPos, and
 * oldPos remembers the previous one so it can be repainted.
 */
class ChannelInnerChatAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var newPos = -1
    private var oldPos = -1

    init {
        // Type codes must match getItemType in the item classes; 100 and 101 share one layout and
        // differ only in how it is filled.
        addItemType(100, R.layout.item_channel_chat_list)
        addItemType(101, R.layout.item_channel_chat_list)
        addItemType(6, R.layout.item_channel_chat_diversion)
        addItemType(7, R.layout.item_channel_chat_gift_record)
    }
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        if (item != null) {
            // Selection is recomputed on every full bind so a recycled holder never keeps a stale
            // white background.
            if (newPos == helper.adapterPosition) {
                helper.itemView.setBackgroundColor(Color.WHITE)
            } else {
                helper.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            when (item.itemType) {
                100 -> {
                    if (item is ItemTypeChat) {
                        val icon: ImageView = helper.getView<CircleImageView>(R.id.iv_portrait)
                        ImageManager.instance().loadImage(icon.context, item.info.senderPhotoUrl,
                                icon, DimenUtil.dpToPx(44f), DimenUtil.dpToPx(44f),
                                R.drawable.default_portrait_140_140)
                        // Counts above 99 are capped in text, e.g. 150 shows "99+".
                        helper.setText(R.id.textView_count, if (item.info.unReadCount <= 99)
                            item.info.unReadCount.toString() else "99+")
                        // Despite the name, setGone shows the badge when true, so a zero count
                        // hides it.
                        helper.setGone(R.id.textView_count, item.info.unReadCount != 0)
                    }
                }
                101 -> {
                    if (item is ItemTypeHello) {
                        helper.setImageResource(R.id.iv_portrait, R.drawable.icon_chat_hello)
                        helper.setText(R.id.textView_count, if (item.unReadCount <= 99)
                            item.unReadCount.toString() else "99+")
                        helper.setGone(R.id.textView_count, item.unReadCount != 0)
                    }
                }
                else -> {
                    // Types 6 and 7 are registered but have no binding here, so they log this
                    // error and keep only the background set above.
                    MLog.error(TAG, "error item type")
                }
            }
        }
    }

    override fun convertPayloads(helper: BaseViewHolder, item: MultiItemEntity?, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which the base class routes to convert.
        if (!payloads.isEmpty()) {
            for (payload in payloads) {
                // BG repaints only the background, avoiding a full rebind and image reload when
                // the selection moves.
                if (payload == BG) {
                    if (newPos == helper.adapterPosition) {
                        helper.itemView.setBackgroundColor(Color.WHITE)
                    } else {
                        helper.itemView.setBackgroundColor(Color.TRANSPARENT)
                    }
                } else if (payload == AVATAR && item is ItemTypeChat) {
                    val icon: ImageView = helper.getView<CircleImageView>(R.id.iv_portrait)
                    // AVATAR reloads the portrait without the size and placeholder used in a full
                    // bind.
                    ImageManager.instance().loadImage(icon.context, item.info.senderPhotoUrl, icon)
                }
            }
        } else {
            super.convertPayloads(helper, item, payloads)
        }

    }

    fun updateSelect(type: Int, vararg params: Long) {
        val pos = when (type) {
            100 -> {
                // With no uid given, the first row is selected.
                if (params.isNotEmpty()) {
                    this.data.indexOfFirst { it is ItemTypeChat && it.info.senderUid == params[0] }
                } else {
                    0
                }
            }
            101 -> {
                this.data.indexOfFirst { it is ItemTypeHello }
            }
            6 -> {
                this.data.indexOfFirst { it is ItemTypeDiversion }
            }
            7 -> {
                this.data.indexOfFirst { it is ItemTypeGiftRecord }
            }
            else -> {
                0
            }
        }
        updateSelectPos(pos, BG)
    }

    /**
     * A negative position, such as indexOfFirst finding nothing, leaves the selection unchanged
     * and returns false.
     */
    fun updateSelectPos(pos: Int, str: String? = null): Boolean {
        if (pos < 0) {
            return false
        }
        newPos = pos
        // The previous row is notified before the new one; when both are the same row it is simply
        // notified twice.
        if (oldPos >= 0) {
            if (str == null) {
                notifyItemChanged(oldPos)
            } else {
                notifyItemChanged(oldPos, str)
            }
        }
        if (str == null) {
            notifyItemChanged(newPos)
        } else {
            notifyItemChanged(newPos, str)
        }
        // Must follow both notifications so the next call clears this row.
        oldPos = newPos
        return true
    }

    fun updateSelectSayHello(): Boolean {
        val pos = this.data.indexOfFirst { it is ItemTypeHello }
        MLog.debug(TAG, "updateSelectSayHello[] pos = $pos")
        return updateSelectPos(pos, BG)
    }

    fun updateSelectUser(uid: Long): Boolean {
        val pos = this.data.indexOfFirst { it is ItemTypeChat && it.info.senderUid == uid }
        MLog.debug(TAG, "updateSelectUser[] pos = $pos")
        return updateSelectPos(pos, BG)
    }

    companion object {
        private const val TAG = "ChannelInnerChatAdapter"
        const val BG = "BG"
        const val AVATAR = "AVATAR"
    }
}
