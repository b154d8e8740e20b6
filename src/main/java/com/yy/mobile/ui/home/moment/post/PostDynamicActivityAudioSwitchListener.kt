/*
 * Handles the confirm-or-cancel choice when switching the post to audio. onEnter discards picked
 * images, hides the keyboard and the photo and emoticon panels, shows the record panel and reports
 * type "2". onCancel re-shows whichever panel currVisibility names (0 record, 1 photo, 2
 * emoticon), but only if that panel is currently GONE.
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import android.widget.RelativeLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.widget.MentionEditText
import com.garvato.common.core.CoreManager

class PostDynamicActivityAudioSwitchListener(private val activity: PostDynamicActivity) :
        OnEnterListener {

    override fun onCancel() {
        // The early returns happen only when the panel was hidden. Otherwise control falls through
        // to the later checks and the final reset.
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
        // isClickItem is cleared on every cancel path, including when no panel needed restoring.
        activity.isClickItem = false
    }

    override fun onEnter() {
        activity.photoAdapter?.clearImageList()
        activity.mViewModel?.hideSoftInput(activity.findViewById<MentionEditText>(R.id.editView))
        activity.hideDynamicPhotoLayout()
        activity.hideEmoticonsView()
        activity.showRecordLayout()
        CoreManager.getStatisticCore().reportPostTypeSwitch("2")
    }

}
