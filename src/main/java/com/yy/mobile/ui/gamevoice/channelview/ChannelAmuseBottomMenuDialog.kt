/*
 * A menu variant for amuse channels that removes entries the current user's privileges disable
 * and, for users with admin rights, adds a manager-user entry. Both filters read the privileges
 * from TemplateCore on every call and match items by title against the disabled-title lists.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.gamevoice.channelview.channelmenu.ChannelMenuItem
import com.yy.mobile.ui.utils.ext.getDisableAdminMenuTitles
import com.yy.mobile.ui.utils.ext.getDisableFunMenuTitles
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager

class ChannelAmuseBottomMenuDialog : ChannelBottomMenuDialog() {

    override fun filterAdminMenuList(menuItems: List<ChannelMenuItem>): List<ChannelMenuItem> {
        return menuItems
            .filter { item ->
                item?.let {
                    !(
                            CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()!!
                                .getDisableAdminMenuTitles()?.contains(item.title)!!
                            )
                } ?: false

            }
    }

    override fun filterFuncList(menuItems: List<ChannelMenuItem>): List<ChannelMenuItem> {
        return menuItems.filter { item ->
            item?.let {
                !(
                        CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()!!
                            .getDisableFunMenuTitles()?.contains(item.title)!!
                        )
            } ?: false

        }.toMutableList().let {
            val privleges = CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()!!
            if (privleges.ableAdmin) {
                // Inserts at position 4 when the list holds at least 4 items and appends
                // otherwise: with 6 items the entry becomes the fifth, and with 3 it becomes the
                // fourth and last.
                if (it.size >= DEFAULT_MANAGER_USER_INDEX) {
                    it.add(DEFAULT_MANAGER_USER_INDEX, managerUsers)
                } else {
                    it.add(managerUsers)
                }
            }
            it
        }
    }

    /**
     * Built once per dialog on first use; a tap opens the manager user list route, reports the
     * click to statistics and closes the menu.
     */
    private val managerUsers by lazy {
        ChannelMenuItem(View.OnClickListener {
            ARouter.getInstance().build("/GVJump/Jump/amuse/manager_user_list").navigation()
            CoreManager.getStatisticCore().reportManagerUserClick()
            dismiss()
        }, ChannelBottomMenuDialog.mMenuTitle[19], R.mipmap.icon_channel_manager_user)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

const val DEFAULT_MANAGER_USER_INDEX = 4
