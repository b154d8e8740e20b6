/*
 * Binds each ChannelUserInfo of the online member list into a row with nickname, portrait (with a
 * default placeholder), role icon and an optional wealth medal. A full bind goes through convert.
 * A partial refresh posted with PAYLOAD_BIND_USER_ROLE goes through convertPayloads and redraws
 * only the role icon, using the same bindUserRole helper.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.annotation.SuppressLint
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageManager
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.MemberIconSet

/**
 * Payload value that convertPayloads treats as a request to redraw only the role icon of a row.
 */
const val PAYLOAD_BIND_USER_ROLE = 1

/**
 *  在线成员列表
 */
@SuppressLint("DefaultLocale")
class AmuseChannelOnlineUserAdapter : BaseQuickAdapter<ChannelUserInfo, BaseViewHolder>(R.layout.list_item_channel_user) {
    override fun convert(helper: BaseViewHolder, item: ChannelUserInfo) {
        helper.setText(R.id.tv_nick_name, item.name)
        val imageView = helper.getView<CircleImageView>(R.id.iv_portrait)
        ImageManager.instance().loadImage(imageView.context, item.logo, imageView, R.drawable.default_portrait_140_140)

        bindUserRole(helper, item)
        val nobleWealthStarInfo = item.userNobleWealthStarInfo
        // The medal is shown only when a medal URL exists. In this library setGone(id, true) makes
        // the view visible and false sets it GONE, so null info or an empty URL hides it.
        if (nobleWealthStarInfo != null && !nobleWealthStarInfo.wealthMedal.isNullOrEmpty()) {
            helper.setGone(R.id.iv_channel_medal, true)
            ImageManager.instance().loadImage(helper.itemView.context, nobleWealthStarInfo.wealthMedal,
                helper.getView<ImageView>(R.id.iv_channel_medal))
        } else {
            helper.setGone(R.id.iv_channel_medal, false)
        }
        // These two views are hidden on every bind in this list.
        helper.setGone(R.id.icon_growth_level, false)
        helper.setGone(R.id.medal, false)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: ChannelUserInfo?, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // A null item that comes with payloads ends the bind without touching the view.
            item ?: return
            for (payload in payloads) {
                if (payload == PAYLOAD_BIND_USER_ROLE) {
                    bindUserRole(helper, item)
                }
            }
        } else {
            // Empty payloads mean a full rebind, which the base class routes to convert.
            super.convertPayloads(helper, item, payloads)
        }

    }

    private fun bindUserRole(helper: BaseViewHolder, item: ChannelUserInfo) {
        helper.getView<ImageView>(R.id.iv_role_icon).setImageBitmap(MemberIconSet.getIconBitmap(item.role, item.isMale))
    }

}
