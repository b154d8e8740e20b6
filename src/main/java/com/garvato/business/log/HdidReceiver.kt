/*
 * Receives the device hdid and picks which entry of the parsed list to upload for: an hdid match
 * first, else the logged-in user's uid, else it waits for the next login through RxBus.
 */
package com.garvato.business.log

import android.annotation.SuppressLint
import android.text.TextUtils
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.RxBus
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.garvato.business.action.LoginSuccessAction
import com.garvato.business.auth.IAuthCore
import com.garvato.common.core.CoreManager
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

@SuppressLint("CheckResult")
internal class HdidReceiver(val descList: Ref.ObjectRef<AutoFetchLog.DescList?>) :
    HiidoSDK.HdidListener {
    override fun onHdidReceived(hdid: String) {
        MLog.info(AutoFetchLog.TAG, "self_hdid:$hdid")
        // Null when the page parsed to nothing; no upload then.
        if (descList.element == null) return
        val desc = descList.element!!.list?.firstOrNull { hdid == it.hdid }
        // The emptiness check stops an empty received hdid from matching entries with no hdid set.
        if (desc != null && !TextUtils.isEmpty(desc.hdid)) {
            AutoFetchLog.uploadLog(desc.hdid, desc)
        } else {
            MLog.info(AutoFetchLog.TAG, "hdid not match,try uid")
            val core: IAuthCore = CoreManager.getAuthCore()
            val uid = core.getUserId().toString()
            // A uid of 0 or less means no login yet; that value is still handed to the consumer as
            // its fallback.
            if (core.getUserId() > 0) {
                AutoFetchLog.uploadByUid(descList.element!!, uid)
            } else if (FP.size(descList.element!!.list) != 0) {
                // Not logged in yet: retry with the uid once login succeeds
                RxBus.getDefault().register(LoginSuccessAction::class.java)
                    .subscribeOn(Schedulers.io())
                    .subscribe(DescListConsumer(this, uid), ErrorLogConsumer)
            }

        }
    }
}
