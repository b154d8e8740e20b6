/*
 * Fills each row of the list of channel users who are not on a mic with sex icon, nickname, role
 * icon, an optional wealth medal and avatar. It also registers the growth-level icon for child
 * clicks.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.profile.user.UserHeadView
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.MemberIconSet

class AmuseNotOnMicAdapter : BaseQuickAdapter<ChannelUserInfo, BaseViewHolder>(R.layout.layout_amuse_not_on_mic_list_item) {
    override fun convert(helper: BaseViewHolder, item: ChannelUserInfo?) {
        // A null item leaves the recycled row as it was, with no field reset.
        item?.let {
            helper.setImageResource(R.id.sex, if (it.isMale) R.mipmap.icon_amuse_male else R.mipmap.icon_amuse_female)
            helper.setText(R.id.tv_nick_name, it.name)
            helper.getView<ImageView>(R.id.iv_role_icon)
                .setImageBitmap(MemberIconSet.getIconBitmap(it.role, it.isMale))
            val nobleWealthStarInfo = it.userNobleWealthStarInfo
            // The medal shows whenever the info object is present. When it is absent the view
            // becomes INVISIBLE, keeping its space in the layout.
            if (nobleWealthStarInfo != null) {
                helper.setVisible(R.id.iv_channel_medal, true)
                ImageManager.instance().loadImage(helper.itemView.context, nobleWealthStarInfo.wealthMedal,
                        helper.getView<ImageView>(R.id.iv_channel_medal))
            } else {
                helper.setVisible(R.id.iv_channel_medal, false)
            }

            val userHeadView = helper.getView<UserHeadView>(R.id.iv_portrait)
            userHeadView.setAvatarSrc(0, it.logo)
            helper.addOnClickListener(R.id.icon_growth_level)
        }
    }
}
