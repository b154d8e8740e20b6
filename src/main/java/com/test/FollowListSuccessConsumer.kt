/*
 * RxJava consumer for a follow-list page. It passes attentionVoList to the adapter that
 * TestFollowListFragment.adapterOf returns for the fragment, then hides pb_loading. Both steps
 * touch views, so it must run on the main thread.
 */
package com.test

import android.view.View
import android.widget.ProgressBar
import com.almefen.zhuiyin.R
import com.garvato.business.strategy.service.resp.QueryAttentionsReqByPageResp
import io.reactivex.functions.Consumer

class FollowListSuccessConsumer<T>(
    private val fragment: TestFollowListFragment,
    private val rootView: View
) : Consumer<QueryAttentionsReqByPageResp> {
    override fun accept(t: QueryAttentionsReqByPageResp) {
        TestFollowListFragment.adapterOf(fragment)!!.setData(t.data.attentionVoList)
        rootView.findViewById<ProgressBar>(R.id.pb_loading)!!.visibility = View.GONE
    }
}
