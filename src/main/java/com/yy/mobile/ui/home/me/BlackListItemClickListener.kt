/*
 * Reacts to the header's blacklist item. When the network check passes, it builds a prompt from
 * the current blacklist state, reports the click, and opens an OK/Cancel dialog. The dialog's
 * BlackListDialogListener reads this object's fragment and isInBlackList back.
 */
package com.yy.mobile.ui.home.me

import com.yy.mobile.ui.home.me.widgets.MeTopHeaderView
import com.yy.mobile.util.NetworkUtils
import com.garvato.common.core.CoreManager

/**
 *  - 黑名单事件监听接口
 */
class BlackListItemClickListener(val fragment: MeFragment) : MeTopHeaderView.OnBlackListItemClickListener {
    /**
     * Set through setIsInBlackList; the prompt here and the confirm report in
     * BlackListDialogListener both branch on it.
     */
    var isInBlackList = false

    override fun onClick(nickname: String?) {
        // If the check fails, nothing is reported and no dialog opens.
        if (NetworkUtils.checkNetworkWithNormalToast(fragment.context)) {
            val message: String
            // A null nickname is joined into the prompt as the text "null".
            message = if (isInBlackList) {
                "是否解除拉黑？"
            } else {
                "是否要拉黑" + nickname + "？"
            }
            fragment.mMeTopHeaderViewModel?.let {
                if (isInBlackList) {
                    CoreManager.getStatisticCore().reportRemoveBlacklistClick(it.mYyid.get().toString())
                } else {
                    CoreManager.getStatisticCore().reportAddBlacklistClick(it.mYyid.get().toString())
                }
            }
            fragment.dialogManager.showOkCancelDialog(message, "确定", "取消", BlackListDialogListener(this))
        }
    }

    override fun setIsInBlackList(isInBlackList: Boolean) {
        this.isInBlackList = isInBlackList
    }

}
