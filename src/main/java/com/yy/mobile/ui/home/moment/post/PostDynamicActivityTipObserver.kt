/*
 * Writes each non-null tip into the recording tip text, replacing the idle hint set by the audio
 * observer's reset branch.
 */
package com.yy.mobile.ui.home.moment.post

import android.widget.TextView
import androidx.lifecycle.Observer
import com.almefen.zhuiyin.R

internal class PostDynamicActivityTipObserver(private val activity: PostDynamicActivity) :
        Observer<String> {

    override fun onChanged(tip: String?) {
        if (tip != null) {
            activity.findViewById<TextView>(R.id.recordingTip)!!.text = tip
        }
    }

}
