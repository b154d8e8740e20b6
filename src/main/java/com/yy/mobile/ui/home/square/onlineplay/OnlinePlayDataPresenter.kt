package com.yy.mobile.ui.home.square.onlineplay

import android.annotation.SuppressLint

import androidx.lifecycle.Lifecycle

import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobile.ui.home.square.onlineplay.OnlinePlayDataContract.IModel
import com.yy.mobile.ui.home.square.onlineplay.OnlinePlayDataContract.IPresenter
import com.yy.mobile.ui.home.square.onlineplay.OnlinePlayDataContract.IView
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.retry.RetryHandler
import com.garvato.business.onlineuser.bean.OnlineUserApiResult

import io.reactivex.android.b.b_2
import io.reactivex.b.g_2

import java.util.concurrent.TimeUnit

class OnlinePlayDataPresenter(view: IView) : BasePresenter<IView, IModel>(), IPresenter {

    companion object {
        const val TAG = "OnlinePlayDataPresenter";
    }

    init {
        bindView(view)
    }

    @SuppressLint("CheckResult")
    override fun getOnlinePlayData(page: Int, pageSize: Int, type: Int) {
        // Binding to ON_DESTROY comes first so the request and its retries stop once the view is
        // destroyed.
        mModel.getOnlinePlayData(page, pageSize, type)
                .a(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .b(3, TimeUnit.SECONDS)
                .e(RetryHandler(2, "OnlinePlayDataPresenter.getOnlinePlayData"))
                .b(io.reactivex.f.b_2.b())
                .a(b_2.a())
                .a(g_2<OnlineUserApiResult> {
                    // A response with isSuccess false goes to the failure callback, and a null
                    // message becomes an empty string.
                    view?.let { v ->
                        if (it.isSuccess) {
                            v.getOnlinePlayDataSuc(page, it)
                        } else v.getOnlinePlayDataFailed(page, it.message ?: "")
                    }

                }, g_2<Throwable> {
                    MLog.info(TAG, "getOnlinePlayData error :%s", it?.message ?: "")
                    // A thrown error gives the view an empty message; the error text only goes to
                    // the log.
                    view?.let { it.getOnlinePlayDataFailed(page, "") }


                })
    }

    override fun createModel(): IModel = OnlinePlayDataModel()

}
