/*
 * Parses the fetched magic page JSON into a DescList and hands it, wrapped in a shared Ref, to the
 * hdid request.
 */
package com.garvato.business.log

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.magic.YypMagic
import com.garvato.business.ent.pb.codec.PbResponse
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

@SuppressLint("CheckResult")
internal object MagicPageConsumer : Consumer<PbResponse> {
    override fun accept(resp: PbResponse) {
        val respRealData = resp.getData() as YypMagic.PbYypGetMagicPageResp
        // The Ref is read later by HdidReceiver and, through it, by DescListConsumer, so all of
        // them see the same list.
        val descList = Ref.ObjectRef<AutoFetchLog.DescList?>()
        descList.element = null
        try {
            val gson = Gson()
            // Gson can return null for an empty page; HdidReceiver then skips the upload.
            descList.element = gson.fromJson<AutoFetchLog.DescList>(respRealData.page, AutoFetchLog.DescList::class.java)
        } catch (e: Exception) {
            MLog.info(AutoFetchLog.TAG, "parse err:$e")
            // A parse failure ends the flow here without requesting the hdid.
            return
        }

        HiidoSDK.getInstance().getHdid(BasicConfig.getInstance().getAppContext(), HdidReceiver(descList))
    }
}
