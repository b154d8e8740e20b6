package com.garvato.business.log

import com.garvato.business.action.LoginSuccessAction
import io.reactivex.functions.Consumer

internal class DescListConsumer(private val owner: HdidReceiver, private val uid: String) :
    Consumer<LoginSuccessAction> {
    /**
     * The list was already set before this receiver was registered, so the !! cannot fail when
     * reached from HdidReceiver. The uid is the one in the action; the one captured at
     * registration is only a fallback.
     */
    override fun accept(action: LoginSuccessAction?) {
        AutoFetchLog.uploadByUid(owner.descList.element!!, action?.uid?.toString() ?: uid)
    }
}
