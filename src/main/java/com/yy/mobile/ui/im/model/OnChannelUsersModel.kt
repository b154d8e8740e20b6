/*
 * Fetches page 1, with a page size of 20, of a user list for the signed-in user's id, and
 * publishes the response on a shared LiveData that observers watch. Failures are only logged, so
 * observers see no change on error. A call is ignored while an earlier request's subscription is
 * still live.
 */
package com.yy.mobile.ui.im.model

import androidx.lifecycle.MutableLiveData
import com.yy.mobile.util.log.MLog
import com.garvato.business.follow.IAttentionService
import com.garvato.business.strategy.service.resp.PageQueryCulUserListResp
import com.garvato.common.core.CoreManager
import io.reactivex.disposables.Disposable

object OnChannelUsersModel {

    val onChannelUsers: MutableLiveData<PageQueryCulUserListResp> = MutableLiveData<PageQueryCulUserListResp>()
    private var TAG: String = "OnChannelUsersModel"
    private var dispose: Disposable? = null

    fun requestOnChannelList() {
        if (dispose == null || dispose!!.isDisposed) {
            MLog.info(TAG, "requestOnChannelList")
            dispose = CoreManager.getCore(IAttentionService::class.java)
                    .queryCulUserPage(CoreManager.getAuthCore().userId, 1, 20)
                    .subscribe({
                        onChannelUsers.postValue(it)
                        // Disposing after the result marks the request as finished, which lets the
                        // next requestOnChannelList call start a new one.
                        dispose?.dispose()
                    }, {
                        MLog.error(TAG, "err", it)
                        dispose?.dispose()
                    })
        }
    }

}
