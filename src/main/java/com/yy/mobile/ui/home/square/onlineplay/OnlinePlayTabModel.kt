/*
 * Fetches the online-play tab items with an empty protobuf request and reports them through a
 * ResultCallback. The request goes through PbService with its default timeout, is retried through
 * RetryHandler, ends at the model's ON_DESTROY event, and delivers its result on the Android main
 * thread.
 */
package com.yy.mobile.ui.home.square.onlineplay

import androidx.lifecycle.Lifecycle
import com.yy.mobile.ui.base.mvp.BaseModel
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.retry.RetryHandler
import com.yy.mobilevoice.common.proto.user.YypUser.OnLinePlayerTabItem
import com.yy.mobilevoice.common.proto.user.YypUser.PbOnLinePlayerTabReq
import com.yy.mobilevoice.common.proto.user.YypUser.PbOnLinePlayerTabResp
import com.garvato.business.a.ResultCallback
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.business.ent.pb.codec.PbResponse
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class OnlinePlayTabModel : BaseModel<OnlinePlayTabContract.IView>(), OnlinePlayTabContract.IModel {

    companion object {
        const val TAG = "OnlinePlayTabModel"
    }
    override fun getOnlinePlayTab(callBack: ResultCallback<List<OnLinePlayerTabItem>>) {
        // No field is set, so the request asks for the tab list without parameters.
        val req = PbOnLinePlayerTabReq.newBuilder().build()
        req?.let {
            var pbRequest = PbRequest(req)
            // bindUntilEvent ends the stream at ON_DESTROY, so neither consumer runs after that
            // event.
            CoreManager.getCore(PbService::class.java).requestWithDefaultTimeout(pbRequest)
                .retryWhen(RetryHandler(3, "OnlinePlayTabModel.getOnlinePlayTab"))
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PbResponse> { pbRsp ->
                    if (pbRsp != null) {
                        // A null response or null payload stops here without calling back, so the
                        // caller then gets neither success nor failure.
                        val response = pbRsp.getData() as PbOnLinePlayerTabResp?
                        if (response != null) {
                            callBack?.let {
                                MLog.info(TAG, "getOnlinePlayTab tabsCount:${response.tabsCount}")
                                val list = response.tabsList
                                list?.let {
                                    // An empty tab list is reported as a failure with the message
                                    // "no data", so onSuccessed only ever receives a non-empty
                                    // list.
                                    if (!list.isEmpty()) {
                                        MLog.info(TAG, "getOnlinePlayTab suc ")
                                        callBack.onSuccessed(list)
                                    } else {
                                        callBack.onFailed("no data")
                                        MLog.info(TAG, "getOnlinePlayTab no data")
                                    }
                                }
                            }
                        }
                    }
                }, Consumer<Throwable> { e ->
                    callBack?.let {
                        e.printStackTrace()
                        MLog.info(it, "getOnlinePlayTab failed:" + e.message)
                        // Falls back to toString() when the exception has no message, so onFailed
                        // always gets a non-null string.
                        callBack.onFailed(e.message ?: e.toString())
                    }
                })
        }
    }



}
