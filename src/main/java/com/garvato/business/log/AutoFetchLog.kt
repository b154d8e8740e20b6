/*
 * Pulls a server-side list of log-upload targets and uploads this device's compressed logs when it
 * is listed. fetchAutoUploadLog requests the magic page, MagicPageConsumer parses it and asks for
 * the hdid, HdidReceiver matches by hdid or uid, and uploadLog posts the zip. FeedbackCallback
 * then records the id and version under PREF_KEY, which shouldUpload reads to skip repeats.
 */
package com.garvato.business.log

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.yy.mobile.http2.HttpManager
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobilevoice.common.proto.magic.YypMagic
import com.garvato.business.UrlConfig
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.common.core.CoreManager
import com.garvato.common.setting.SuggestImpl
import com.garvato.common.setting.SuggestService
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

object AutoFetchLog {

    internal const val TAG = "AutoFetchLog"
    internal const val PREF_KEY = "auto_fetch_log_key"
    /**
     * Set on the first fetch and never cleared here, so later fetchAutoUploadLog calls do nothing
     * for the life of the process.
     */
    private var disposable: Disposable? = null

    fun fetchAutoUploadLog() {
        if (disposable == null) {
            val req = YypMagic.PbYypGetMagicPageReq.newBuilder()
                .setName("auto_fetch_log")
                .build()
            // Results arrive on MagicPageConsumer; a failure or a reply slower than 3 seconds goes
            // to FetchErrorConsumer.
            disposable = CoreManager.getCore(PbService::class.java).requestWithDefaultTimeout(PbRequest(req))
                .subscribeOn(Schedulers.io())
                .timeout(3, TimeUnit.SECONDS)
                .subscribe(MagicPageConsumer, FetchErrorConsumer)
        }

    }

    internal fun uploadByUid(descList: DescList, uid: String) {
        // A null list yields no match, which is only logged.
        val desc = descList.list?.firstOrNull { uid == it.uid }
        if (desc != null) {
            uploadLog(uid, desc)
        } else {
            MLog.info(TAG, "uid not match")
        }
    }

    @DontProguardClass
    class Desc {
        @SerializedName("uid")
        var uid: String = ""
        @SerializedName("hdid")
        var hdid: String = ""
        @SerializedName("version")
        var version: Int = 0

        var localUid: String = ""

        override fun toString(): String {
            return "Desc(uid='$uid', hdid='$hdid', version=$version)"
        }

    }

    @DontProguardClass
    class DescList {
        @SerializedName("list")
        var list: List<Desc>? = null
    }

    internal fun uploadLog(id: String, desc: Desc) {
        MLog.info(TAG, "handleUploadLog:$id")
        if (!shouldUpload(desc, id)) {
            MLog.info(TAG, "version_is_old:$desc")
            return
        }
        // Flushes buffered log output before the zip is built so the newest lines are included.
        MLog.flush()

        val zipPath = CoreManager.getCore(SuggestService::class.java).compressLogs(null)
        val params = HashMap<String, String>()
        val valueStr = SuggestImpl.FeedbackNyyValue("手动拉取日志：$id v:${desc.version}", id).toString()
        params["nyy"] = valueStr
        val post = HttpManager.getInstance().post().form(params)
        // An empty path sends the form without the file part.
        if (!FP.empty(zipPath)) {
            post.formFile("file", "logsZip.zip", File(zipPath))
        }

        // The callback keeps id and desc so a success can record them for shouldUpload.
        post.url(UrlConfig.feedbackUrl).build()
            .execute(FeedbackCallback(id, desc))

    }

    // Stored value is "id:version"; upload again only for another id or a newer version
    private fun shouldUpload(desc: Desc, id: String): Boolean {
        return try {
            val str = CommonPref.instance().getString(PREF_KEY, "")
            if (TextUtils.isEmpty(str)) {
                true
            } else {
                val list = str.split(":")
                // Example: stored "42:2" uploads again for id 42 only if version is 3 or more; a
                // different id always uploads.
                list[0] != id || (list[1]).toInt() < desc.version
            }
        } catch (e: Throwable) {
            MLog.error(TAG, "", e)
            // A malformed stored value, such as one without a colon, lands here and blocks the
            // upload.
            false
        }

    }
}
