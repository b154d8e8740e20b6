/*
 * On confirm, reports how the post screen was left and then finishes the activity. It reports "2"
 * if the release button is enabled and "1" otherwise. Cancel does nothing.
 */
package com.yy.mobile.ui.home.moment.post

import android.widget.TextView
import com.almefen.zhuiyin.R
import com.garvato.common.core.CoreManager

class PostDynamicActivityEnterListener(
    private val activity: PostDynamicActivity
) : OnEnterListener {

    override fun onEnter() {
        val isReleaseDynamicEnabled = activity.findViewById<TextView>(R.id.btnReleaseDynamic)!!.isEnabled
        CoreManager.getStatisticCore().reportExitPostDynamic(
            if (isReleaseDynamicEnabled) {
                "2"
            } else {
                "1"
            }
        )
        activity.finish()
    }

    override fun onCancel() {
        // ignore
    }

}
