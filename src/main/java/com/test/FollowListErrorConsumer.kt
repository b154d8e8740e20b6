/*
 * RxJava error consumer for the follow-list request: it logs the throwable through MLog, then
 * hides the pb_loading progress bar found under the given root view.
 */
package com.test

import android.view.View
import android.widget.ProgressBar
import com.almefen.zhuiyin.R
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

/**
 * Function: 网络请求错误回调
 */
class FollowListErrorConsumer(private val rootView: View) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        MLog.error("", "requestFollowList", t)
        rootView.findViewById<ProgressBar>(R.id.pb_loading)!!
            .visibility = View.GONE
    }
}
