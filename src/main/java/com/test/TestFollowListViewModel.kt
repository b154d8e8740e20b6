/*
 * Builds an AttentionListReq for one page of a user's follows, sends it through the GmStrategyApi
 * core's requestProto, and returns the resulting Maybe of QueryAttentionsReqByPageResp.
 */
package com.test

import androidx.lifecycle.ViewModel
import com.garvato.business.strategy.GmStrategyApi
import com.garvato.business.strategy.service.follow.AttentionListReq
import com.garvato.business.strategy.service.resp.QueryAttentionsReqByPageResp
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel：可以获取用户的关注列表数据
 */
class TestFollowListViewModel : ViewModel() {
    /**
     * 分页请求指定用户的关注列表
     */
    fun queryAttentionsByPage(
        uid: Long,
        pageNo: Int,
        pageSize: Int
    ): Maybe<QueryAttentionsReqByPageResp> {
        // Requests the page on the io scheduler and delivers the result on the Android
        // main thread, so subscribers may touch views directly.
        return CoreManager.getCore(GmStrategyApi::class.java)
            .requestProto(QueryAttentionsReqByPageResp::class.java, AttentionListReq().apply {
                // Appends System.nanoTime() to the request's own uri, so repeated requests
                // normally carry different context values.
                context = this.uri + System.nanoTime()
                data = AttentionListReq.Data().apply {
                    // Inside this apply, this refers to the Data object, so values such as pageNo
                    // 2 and pageSize 20 are copied from the parameters unchanged.
                    this.uid = uid
                    this.pageNo = pageNo
                    this.pageSize = pageSize
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
