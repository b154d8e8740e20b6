/*
 * Handles the confirm-or-cancel choice when switching the post to photos. onCancel matches the
 * audio switch listener: it re-shows the GONE panel named by currVisibility and always clears
 * isClickItem. onEnter discards the recording and reports type "1".
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import android.widget.RelativeLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.widget.MentionEditText
import com.garvato.common.core.CoreManager

class PostDynamicActivityPhotoSwitchListener(private val activity: PostDynamicActivity) :
        OnEnterListener {

    override fun onCancel() {
        // Here 0 means the record panel, 1 the photo panel and 2 the emoticon panel. A panel that
        // is already visible falls through to the final reset.
        if (activity.currVisibility == 0) {
            val recordLayout = activity.findViewById<RelativeLayout>(R.id.recordLayout)!!
            if (recordLayout.visibility == View.GONE) {
                activity.showRecordLayout()
                activity.isClickItem = false
                return
            }
        }

        if (activity.currVisibility == 1) {
            val photoLayout = activity.findViewById<RelativeLayout>(R.id.dynamicPhotoLayout)!!
            if (photoLayout.visibility == View.GONE) {
                activity.showDynamicPhotoLayout()
                activity.isClickItem = false
                return
            }
        }

        if (activity.currVisibility == 2) {
            val emoticonView = activity.findViewById<View>(R.id.emoticonLayout)!!
            if (emoticonView.visibility == View.GONE) {
                activity.showEmoticonsView()
            }
        }
        activity.isClickItem = false
    }

    override fun onEnter() {
        // isCallbackOnStop is cleared before clearRecord. The audio observer's state-0 branch
        // passes this flag to stopPlay and then sets it back to true.
        activity.mViewModel?.isCallbackOnStop = false
        activity.mViewModel?.clearRecord()
        activity.mViewModel?.hideSoftInput(activity.findViewById<MentionEditText>(R.id.editView))
        activity.hideRecordLayout()
        activity.hideEmoticonsView()
        // The photo panel is shown last, after the record and emoticon panels are hidden, so only
        // it remains.
        activity.showDynamicPhotoLayout()
        CoreManager.getStatisticCore().reportPostTypeSwitch("1")
    }

}
