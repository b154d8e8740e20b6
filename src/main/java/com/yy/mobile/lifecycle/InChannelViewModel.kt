/*
 * Loads the current user's list of users from IAttentionService in pages of 20. Each page is
 * published as RefreshRspData on getInChannelUsers; a failure is published on
 * getInChannelUsersFailed. requestData(false) restarts at page 1, while requestData(true) reuses
 * currentPage, which advances only after a full page.
 */
package com.yy.mobile.lifecycle

import androidx.lifecycle.MutableLiveData
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.garvato.business.follow.IAttentionService
import com.garvato.business.follow.UserInChannelInfo
import com.garvato.business.strategy.service.resp.PageQueryCulUserListResp
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class InChannelViewModel(val uid: Long) {

    val TAG = "InChannelViewModel"

    /**
     * Next page to request. It is reset to 1 on a refresh and incremented only when a page comes
     * back full.
     */
    var currentPage = 0

    var requestDataDisposable: Disposable? = null

    var getInChannelUsers = MutableLiveData<RefreshRspData>()

    var getInChannelUsersFailed = MutableLiveData<Int>()

    fun requestData(loadMore: Boolean) {
        currentPage = if (!loadMore) 1 else currentPage
        // Cancels any in-flight request so a stale response cannot publish after a newer one.
        requestDataDisposable?.dispose()
        requestDataDisposable = CoreManager.getCore(IAttentionService::class.java)
            .queryCulUserPage(
                CoreManager.getAuthCore().userId,
                currentPage,
                20,
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp: PageQueryCulUserListResp ->
                val data = rsp.data.culUsers
                makeData(data, loadMore)
                // Returning 20 items sets hasMore and moves to page 2. Returning 7 items clears
                // hasMore and leaves currentPage unchanged, so another load-more call asks for the
                // same page.
                getInChannelUsers.value = RefreshRspData(FP.size(data) >= 20, loadMore, data)
                MLog.info(TAG, "requestData :${FP.size(data)}")
                if (FP.size(data) >= 20) currentPage++
            }) { t: Throwable? ->
                MLog.error(TAG, "err happen:", t)
                // The value 1 serves only as a failure signal for observers.
                getInChannelUsersFailed.value = 1
            }
    }

    private fun makeData(data: List<UserInChannelInfo>, loadMore: Boolean): List<UserInChannelInfo> {
        return data
    }
}
