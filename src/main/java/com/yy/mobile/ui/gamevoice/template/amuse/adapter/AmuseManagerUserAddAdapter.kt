/*
 * Renders each channel user offered for adding: nickname, avatar, sex icon, a role icon taken from
 * vestCode, an optional wealth medal, and a highlight when the row is the signed-in user. Clicks
 * on the growth-level icon are registered as child clicks for the host to handle.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.MemberIconSet
import com.garvato.common.core.CoreManager

class AmuseManagerUserAddAdapter :
    BaseQuickAdapter<YypTemplateUser.ChannelUser, BaseViewHolder>(R.layout.layout_amuse_manager_user_add_item) {
    override fun convert(helper: BaseViewHolder, item: YypTemplateUser.ChannelUser) {
        helper.setText(R.id.tv_nick_name, item.nick)
        val imageView = helper.getView<UserHeadView>(R.id.iv_portrait)
        // customLogo is used only when it is non-null, non-empty and starts with http. Otherwise
        // hdLogo is used; an empty customLogo, for example, falls back to hdLogo.
        val avatarUrl =  item.customLogo?.takeIf { it.isNotEmpty() && it.startsWith("http") } ?: item.hdLogo
        imageView.setAvatarSrc(0, avatarUrl)
        helper.setImageResource(
            R.id.sex, if (item.sex == 1) R.mipmap.icon_amuse_male
            else R.mipmap.icon_amuse_female
        )
        // sex == 1 is taken as male, both here and for the sex icon above.
        helper.getView<ImageView>(R.id.iv_role_icon).setImageBitmap(MemberIconSet.getIconBitmap(item.vestCode, item.sex == 1))
        val nobleWealthStarInfo = item.userNobleWealthStarInfo
        // The medal is shown whenever the info object exists, even if its URL is empty.
        // setVisible(false) sets the view INVISIBLE, so it keeps its space in the row.
        if (nobleWealthStarInfo != null) {
            helper.setVisible(R.id.iv_channel_medal, true)
            ImageManager.instance().loadImage(helper.itemView.context, nobleWealthStarInfo.wealthMedal,
                    helper.getView<ImageView>(R.id.iv_channel_medal))
        }else{
            helper.setVisible(R.id.iv_channel_medal, false)
        }
        val ore = CoreManager.getAuthCore()
        helper.setBackgroundRes(
            R.id.listItem,
            if (ore.userId == item.uid) R.drawable.shape_amuse_ow_item_bg else 0
        )
        helper.addOnClickListener(R.id.icon_growth_level)
    }
}
