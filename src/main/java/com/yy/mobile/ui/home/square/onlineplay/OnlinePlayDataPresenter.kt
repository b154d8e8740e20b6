/*
 * Loads one page of online-player data for a bound view. The constructor binds the view, and
 * getOnlinePlayData runs the model's call on an IO thread, then delivers the outcome on the main
 * thread. Both callbacks carry the requested page.
 */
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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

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
        // The stream ends at ON_DESTROY. Because timeout is applied before retryWhen, a reply
        // slower than 3 seconds becomes an error that RetryHandler can answer with a new
        // subscription.
        mModel.getOnlinePlayData(page, pageSize, type)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(RetryHandler(2, "OnlinePlayDataPresenter.getOnlinePlayData"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<OnlineUserApiResult> {
                    // A result whose isSuccess is false goes to the failure callback with its
                    // message, or "" when that is null; a null view receives nothing.
                    view?.let { v ->
                        if (it.isSuccess) {
                            v.getOnlinePlayDataSuc(page, it)
                        } else v.getOnlinePlayDataFailed(page, it.message ?: "")
                    }

                }, Consumer<Throwable> {
                    // Errors left after retries are logged and reported to the view with an empty
                    // message.
                    MLog.info(TAG, "getOnlinePlayData error :%s", it?.message ?: "")
                    view?.let { it.getOnlinePlayDataFailed(page, "") }


                })
    }

    override fun createModel(): IModel = OnlinePlayDataModel()

}
