/*
 * Moves the post screen's bottom controls to follow the soft keyboard, driven by a (shown, height)
 * pair. On show it lifts the views by the keyboard height, may shrink the edit area so it ends
 * above the audio or topic box, and scrolls it to the bottom; on hide it zeroes all translations
 * and restores the edit layout. isSoftInputShow is updated first and handleViewStatus runs last in
 * both cases.
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.lifecycle.Observer

import com.almefen.zhuiyin.R
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView
import com.yy.mobile.ui.home.moment.widgets.TopicView
import com.yy.mobile.ui.widget.MentionEditText

class PostDynamicSoftInputObserver(private val host: PostDynamicActivity) : Observer<Pair<Boolean, Int>> {
    override fun onChanged(t: Pair<Boolean, Int>?) {
        // A null pair counts as keyboard hidden with height 0.
        val height = t?.second ?: 0
        val isShowKeyboard = t?.first ?: false
        this.host.isSoftInputShow = isShowKeyboard

        if (isShowKeyboard) {
            val controlLayout = host.findViewById<LinearLayout>(R.id.controlLayout)!!
            // Shifting only while controlLayout is still at rest keeps repeated show events from
            // stacking offsets.
            if (controlLayout.translationY == 0f) {
                host.setViewTranslationY(
                    host.findViewById<View>(R.id.momentAudioView)!!,
                    host.findViewById<ImageView>(R.id.audioDelete)!!,
                    host.findViewById<LinearLayout>(R.id.dynamic_tip_layout)!!,
                    host.findViewById<TopicView>(R.id.topicView)!!,
                    host.findViewById<RelativeLayout>(R.id.topic_manager_layout)!!,
                    controlLayout,
                    translationY = -height.toFloat()
                )
                host.popWindow?.setTranslationY(-height.toFloat())

                // Tops are read after the shift above, so they include the new translation.
                val audioBottom =
                    host.findViewById<MomentAudioView>(R.id.momentAudioView)!!.top + host.findViewById<MomentAudioView>(R.id.momentAudioView)!!.translationY
                val topicViewBottom =
                    host.findViewById<TopicView>(R.id.topicView)!!.top + host.findViewById<TopicView>(R.id.topicView)!!.translationY
                // The audio view is checked before the topic view. Example: keyboard height 600
                // and audio top 900 give 300; if the edit scroll view's bottom is 500, 300 is
                // chosen. A null result leaves the edit layout untouched.
                val audioBoxDistance = when {
                    host.findViewById<MomentAudioView>(R.id.momentAudioView)!!.visibility == View.VISIBLE && host.findViewById<ScrollView>(
                        R.id.editViewLayout
                    )!!.bottom > audioBottom -> audioBottom
                    host.findViewById<TopicView>(R.id.topicView)!!.visibility == View.VISIBLE && host.findViewById<ScrollView>(
                        R.id.editViewLayout
                    )!!.bottom > topicViewBottom -> topicViewBottom
                    else -> null
                }

                if (null != audioBoxDistance) host.changeEditViewLayoutParams(audioBoxDistance)

                // Scrolls after the resize so the end of the content stays in view above the
                // lifted controls.
                host.findViewById<ScrollView>(R.id.editViewLayout)!!.fullScroll(ScrollView.FOCUS_DOWN)
            }
        } else {
            // The reset list also includes the edit view, so the two
            // lists are not symmetric.
            host.setViewTranslationY(
                host.findViewById<LinearLayout>(R.id.controlLayout)!!,
                host.findViewById<RelativeLayout>(R.id.topic_manager_layout)!!,
                host.findViewById<TopicView>(R.id.topicView)!!,
                host.findViewById<MomentAudioView>(R.id.momentAudioView)!!,
                host.findViewById<ImageView>(R.id.audioDelete)!!,
                host.findViewById<MentionEditText>(R.id.editView)!!,
                host.findViewById<LinearLayout>(R.id.dynamic_tip_layout)!!,
                translationY = 0f
            )
            host.popWindow?.setTranslationY(0f)
            host.resetEditViewLayoutParams()
        }

        host.handleViewStatus(isShowKeyboard)
    }
}
