/*
 * Callback for the unfollow confirm dialog. OK reports the unfollow and then unfollows the uid of
 * the owning listener's fragment, read when OK is tapped rather than when the dialog opened.
 */
package com.yy.mobile.ui.home.me

import com.yy.mobile.ui.widget.dialog.DialogManager
import com.garvato.business.follow.IAttentionService
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager

class BottomMenuUnfollowDialogListener internal constructor(private val listener: BottomMenuUnfollowListener) : DialogManager.OkCancelDialogListener {
    override fun onOk() {
        // Reports first, then calls unfollowUser with true for the same uid.
        CoreManager.getCore(StatisticReport::class.java)
                .reportUnfollow("1", "${listener.holder.fragment.mUid}")
        CoreManager.getCore(IAttentionService::class.java)
                .unfollowUser(listener.holder.fragment.mUid, true)
    }

    /**
     * Cancel does nothing: no report and no unfollow.
     */
    override fun onCancel() {

    }
}
