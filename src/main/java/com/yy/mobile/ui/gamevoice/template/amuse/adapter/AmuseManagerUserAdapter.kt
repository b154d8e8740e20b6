/*
 * Renders each channel admin as a row with nickname and portrait. An owner badge appears when
 * roleId equals ROLE_OW, and the signed-in user's own row gets a highlighted background. The edit
 * icon is shown only to a viewer whose speakerCount is 255, and never on the owner's row. Its
 * clicks go to the adapter's child-click listener.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.gamevoice.IChannelMemberClient
import com.garvato.common.core.CoreManager

const val ROLE_OW = 1

class AmuseManagerUserAdapter :
    BaseQuickAdapter<YypTemplateUser.ChannelAdmin, BaseViewHolder>(R.layout.layout_amuse_manager_user_item) {
    override fun convert(helper: BaseViewHolder, item: YypTemplateUser.ChannelAdmin) {
        helper.setText(R.id.tv_nick_name, item.username)
        helper.setVisible(R.id.tvOwLogo, ROLE_OW == item.roleId)
        // Read from the channel member core on every bind, so a change takes effect as rows are
        // rebound.
        val limitRight = (CoreManager.getCore(IChannelMemberClient::class.java) as IChannelMemberClient).speakerCount == 255 ///最高权限可见
        val showEditView = limitRight && ROLE_OW != item.roleId
        helper.setVisible(R.id.icon_growth_level, showEditView)
        val userHeadView = helper.getView<UserHeadView>(R.id.iv_portrait)
        userHeadView.setAvatarSrc(0, item.headUrl)

        val ore = CoreManager.getAuthCore()
        helper.setBackgroundRes(
            R.id.listItem,
            if (ore.userId == item.uid) R.drawable.shape_amuse_ow_item_bg else 0
        )
        helper.addOnClickListener(R.id.icon_growth_level)
    }
}
