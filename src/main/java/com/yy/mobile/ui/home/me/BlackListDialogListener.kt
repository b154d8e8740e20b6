/*
 * Handles the blacklist confirm dialog opened by BlackListItemClickListener: cancel only dismisses
 * it, while OK reports a confirm statistic, asks the header view to toggle the blacklist state,
 * then dismisses.
 */
package com.yy.mobile.ui.home.me

import com.yy.mobile.ui.widget.dialog.DialogManager
import com.garvato.common.core.CoreManager

/**
 * 是否将用户加入或移除黑名单
 */
class BlackListDialogListener(private val parent: BlackListItemClickListener) : DialogManager.OkCancelDialogListener {

    override fun onCancel() {
        parent.fragment.dialogManager.dismissDialog()
    }

    override fun onOk() {
        parent.fragment.mMeTopHeaderViewModel?.let {
            // The report branches on parent.isInBlackList, so a listed user reports removal; it is
            // skipped when the view model is null, but the toggle below still runs.
            if (parent.isInBlackList) {
                CoreManager.getStatisticCore().reportRemoveBlacklistConfirm(it.mYyid.get().toString())
            } else {
                CoreManager.getStatisticCore().reportAddBlacklistConfirm(it.mYyid.get().toString())
            }
        }
        parent.fragment.mMeTopHeaderView?.putOrRemoveBlacklistImpl()
        parent.fragment.dialogManager.dismissDialog()
    }
}
