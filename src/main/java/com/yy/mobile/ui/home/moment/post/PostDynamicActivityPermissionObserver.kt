/*
 * Turns the deny list of each permission info into tip text and shows it in a permission tip
 * dialog. A null info shows nothing.
 */
package com.yy.mobile.ui.home.moment.post

import androidx.lifecycle.Observer
import com.yy.mobile.permission.PermissionNeverShowInfo
import com.yy.mobile.ui.utils.ResStringUtils

internal class PostDynamicActivityPermissionObserver(private val activity: PostDynamicActivity) :
        Observer<PermissionNeverShowInfo> {

    override fun onChanged(info: PermissionNeverShowInfo?) {
        if (info == null) return
        val permissionTips = ResStringUtils.getPermissionTips(
                activity.context,
                info.denyList
        )
        ResStringUtils.showPermissionTipDialog(activity.context, permissionTips)
    }

}
