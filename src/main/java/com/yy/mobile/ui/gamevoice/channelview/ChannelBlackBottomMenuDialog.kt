/*
 * A menu variant that leaves the admin list as it is and, in the function list, hides only the
 * change-play entry when the user's privileges forbid changing play.
 */
package com.yy.mobile.ui.gamevoice.channelview

import com.yy.mobile.ui.gamevoice.channelview.channelmenu.ChannelMenuItem
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager

class ChannelBlackBottomMenuDialog : ChannelBottomMenuDialog() {


    override fun filterFuncList(menuItems: List<ChannelMenuItem>): List<ChannelMenuItem> =
        menuItems.filter { item ->
            item?.let {
                // Rebuilt for each item; if no privileges are available nothing is added, so every
                // item is kept.
                val list = ArrayList<String>()
                // Hide the change-play entry when the user may not change play
                CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()?.ableChangePlay.takeIf { !it!! }?.let {
                    ChannelBottomMenuDialog.mMenuTitle[9]?.let { it1 -> list.add(it1) }
                }
                !list.contains(it.title)
            } ?: false

        }

    override fun filterAdminMenuList(menuItems: List<ChannelMenuItem>): List<ChannelMenuItem> = menuItems

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
