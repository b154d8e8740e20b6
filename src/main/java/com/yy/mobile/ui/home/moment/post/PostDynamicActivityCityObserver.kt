/*
 * Shows the selected city on the selector button, reveals its close icon and switches the selector
 * to the topic-label background. Null-safe lookups skip missing views, and a null city still takes
 * this path.
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.almefen.zhuiyin.R

internal class PostDynamicActivityCityObserver(private val activity: PostDynamicActivity) :
        Observer<String> {

    override fun onChanged(selectedCity: String?) {
        activity.findViewById<TextView>(R.id.btnSelectCity)?.text = selectedCity
        activity.findViewById<ImageView>(R.id.btnCityClose)?.visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.selectCityLayout)?.setBackgroundResource(R.drawable.bg_topic_label)
    }

}
