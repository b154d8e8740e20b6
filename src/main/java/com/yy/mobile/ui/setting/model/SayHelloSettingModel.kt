/*
 * Reads and writes the MessageFree setting through the MessageFreeApi core. It turns each Rx
 * success or error into a call on the given ResultCallback, for the presenter to relay to the
 * view.
 */
package com.yy.mobile.ui.setting.model

import com.yy.mobile.ui.base.mvp.BaseModel
import com.yy.mobilevoice.common.proto.card.YypCard
import com.garvato.business.a.ResultCallback
import com.garvato.business.message.MessageFreeApi
import com.garvato.common.core.CoreManager

class SayHelloSettingModel : BaseModel<SayHelloSettingContract.IView>(), SayHelloSettingContract.IModel {

    companion object {
        const val TAG = "SayHelloSettingModel"
    }

    override fun getMessageFree(yyPid: Long, callBack: ResultCallback<YypCard.MessageFree>) {
        CoreManager.getCore(MessageFreeApi::class.java)
            .getMessageFree(yyPid)
            .subscribe({
                // Only the mf field of the response reaches the callback.
                callBack.onSuccessed(it.mf)
            }, {
                // Falls back to the throwable's toString when it has no message, so onFailed
                // always receives a non-null string.
                callBack.onFailed(it.message ?: it.toString())
            })
    }

    override fun setMessageFree(yyPid: Long, msg: YypCard.MessageFree, callBack: ResultCallback<YypCard.MessageFree>) {
        CoreManager.getCore(MessageFreeApi::class.java)
            .setMessageFree(yyPid, msg)
            .subscribe({
                // The response is dropped, and success carries null. The presenter ignores that
                // value anyway.
                callBack.onSuccessed(null)
            }, {
                callBack.onFailed(it.message ?: it.toString())
            })
    }
}
