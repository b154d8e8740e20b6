/*
 * Turns a token found in the clipboard into a one-time navigation. channelTrace extracts the token
 * and passes it to a ChannelConfigBuilder request whose HTTP calls go through
 * performChannelRequest. parseChannelInfo turns a successful response into channelBean and calls
 * handleChannelInfo. That method needs a logged-in user who does not have to bind a phone;
 * turnPage then either opens an H5 dialog or navigates, and clears channelBean. The singleton's
 * fields hold the cached hiidoId and its loading job, the last channel URL and the pending
 * channelBean, while CommonPref keeps the last token and the install flag across launches.
 */
package com.yy.mobile.ui.channeltrace

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import com.yy.channel.lib.ChannelConfigBuilder
import com.yy.channel.lib.HttpPoster
import com.yy.channel.lib.ResponseCallback
import com.yy.channel.lib.codec.MorseCodec
import com.yy.channel.lib.log.NoopLogger
import com.yy.mobile.http2.HttpManager
import com.yy.mobile.http2.callback.StringCallback
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobile.util.retry.RetryHandler
import com.yy.mobilevoice.common.proto.phone.YypBindPhone
import com.yy.mobilevoice.common.proto.view.YypView
import com.garvato.business.Env
import com.garvato.business.channel.config.ChannelConfigApi
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.business.ent.pb.PbService
import com.garvato.business.gamevoice.show.AppScopeShowTaskManager
import com.garvato.business.gamevoice.show.OpenViewTask
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.yy.mobile.GarvaToApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import org.json.JSONObject
import java.net.URI
import java.net.URLEncoder
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

object ChannelTraceManager {
    const val tag = "ChannelTraceManager"
    /**
     * Set each time the SDK posts through the HttpPoster below; isChannelUrl compares against it
     * and is false until the first post.
     */
    private var channelUrl: String? = null
    /**
     * Pending channel result. It is set only after a response parses completely and is cleared by
     * turnPage, so each result leads to at most one page turn.
     */
    private var channelBean: ChannelBean? = null
    /**
     * Loaded from CommonPref just before the comparison, so it mirrors the persisted
     * CHANNEL_TRACE_TOKEN rather than anything held between launches.
     */
    private var lastToken: String? = null
    /**
     * False on the very first launch and true afterwards, because the IS_NEW_INSTALL preference is
     * written as true the first time it reads false.
     */
    private var notNewInstall: Boolean = false

    private const val CHANNEL_TRACE_TOKEN = "CHANNEL_TRACE_TOKEN"
    private const val IS_NEW_INSTALL = "IS_NEW_INSTALL"
    /**
     * Cached result of getHiidoId. Once it is non-null, later calls return at once and no new job
     * is started.
     */
    private var hiidoId: String? = null
    /**
     * Non-null only while the lookup is running, because the job nulls it as its last step.
     */
    private var hiidoIdJob : Job? = null

    private fun appendUri(uri: String, param: String): String {
        try {
            val oldUri = URI(uri)
            var newQuery = oldUri.query;
            newQuery = if (newQuery == null) param else "$newQuery&$param"
            val newUri = URI(
                oldUri.scheme, oldUri.authority,
                oldUri.path, newQuery, oldUri.fragment
            )
            return newUri.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // If the string cannot be parsed as a URI, the parameter is glued on with & whether or
            // not a query exists.
            return "$uri&$param"
        }
    }

    @JvmStatic
    fun channelTrace(activity: Activity) {
        // 提前获取 hdid，有可能获取不到
        getHiidoId()

        // Runs on the main thread; the clipboard read below is handed the activity from this
        // coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Read before the write below, so setNewInstall receives true only on the launch
                // that first finds the flag missing.
                notNewInstall = CommonPref.instance().getBoolean(IS_NEW_INSTALL, false)
                if (!notNewInstall) {
                    // 首次打开，写入标记
                    CommonPref.instance().putBoolean(IS_NEW_INSTALL, true)
                }

                // 等待 hdid 获取完成
                if (hiidoId == null) {
                    // Suspends until the lookup started just above finishes. If the job is already
                    // gone and the id is still null, there is no wait and hdid is sent as an empty
                    // string.
                    hiidoIdJob?.join()
                }

                val params: HashMap<String, String> = HashMap()
                params["hdid"] = hiidoId ?: ""
                val uid = CoreManager.getAuthCore().userId
                params["uid"] = "$uid"

                ClipboardUtil.getClipBoardText(activity) { clipboard: String ->
                    MLog.info(tag, "ClipboardUtil clipboard = " + clipboard)
                    if (clipboard.isEmpty()) {
                        return@getClipBoardText
                    }

                    // An empty result means no ※-delimited token was found, and nothing is
                    // requested.
                    val token = parseToken(clipboard)
                    if (token.isEmpty()) {
                        MLog.info(tag, "### parseToken is null")
                        return@getClipBoardText
                    }
                    lastToken = CommonPref.instance().getString(CHANNEL_TRACE_TOKEN)
                    // A token equal to the stored one is skipped, so each distinct clipboard token
                    // is requested at most once across launches.
                    if (lastToken?.isNotEmpty() == true && lastToken?.length ?: 0 > 0) {
                        if (lastToken == token) {
                            // 已经请求过了，不需要再请求
                            MLog.info(tag, "channelTrace token is same $token")
                            return@getClipBoardText
                        }
                    }
                    // Persisted before the request is made. A token whose request fails or whose
                    // response does not parse is therefore not requested again.
                    CommonPref.instance().putString(CHANNEL_TRACE_TOKEN, token)
                    val builder: ChannelConfigBuilder = ChannelConfigBuilder().apply {
                        setParams(params)
                        setLog(NoopLogger())
                        setAppId("syyymobile")
                        setClipboard(clipboard)
                        setNewInstall(!notNewInstall)
                        setTageeMock(false)
                        setContext(GarvaToApp.gContext)
                        setDebugEnv(Env.getInstance().isUriTest)
                        // Routes the SDK's HTTP calls through the app's own client. If the
                        // activity is finishing, the callback is never invoked for that call.
                        setHttp(object : HttpPoster {
                            override fun post(
                                url: String,
                                params: Map<String, String>,
                                callback: ResponseCallback
                            ) {
                                if (activity.isFinishing)
                                    return
                                channelUrl = url
                                performChannelRequest(url, params, callback)
                            }
                        })
                    }

                    // firstOrError takes only the first emission; a stream that completes without
                    // one goes to the error branch.
                    builder.build().requestChannel()
                        .subscribeOn(Schedulers.io())
                        .firstOrError()
                        .subscribe({
                            MLog.info(tag, "SDK#response = " + it.getResponse())
                            // A successful response is nested twice, as response.data.data.
                            // Anything other than code "0" with message "success" is ignored. A
                            // missing key is caught and logged instead of parsing.
                            try {
                                val responseJson = JSONObject(it.getResponse())
                                val code = responseJson.getString("code")
                                val message = responseJson.getString("message")

                                // Read before the code check, so a response without a data object
                                // falls into the catch even when its code is not "0".
                                val data = responseJson.getJSONObject("data")
                                if (code == "0" && message == "success") {
                                    val result = data.getJSONObject("data")
                                    parseChannelInfo(activity, result)
                                }
                            } catch (e: Exception) {
                                MLog.info(tag, "channelTrace parse error " + e.message)
                            }
                        }, {
                            MLog.info(tag, "channelTrace subscribe error " + it.message)
                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts the lookup on GlobalScope's default dispatcher and returns at once. Callers that need
     * the value must join hiidoIdJob, as channelTrace does.
     */
    private fun getHiidoId() {
        if (hiidoId != null) {
            return
        }
        hiidoIdJob = GlobalScope.launch {
            hiidoId = (CoreManager.getCore(StatisticReport::class.java) as StatisticReport).getHiidoId()
            hiidoIdJob = null
        }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun handleChannelInfo(activity: Activity) {
        // Runs off the main thread. The suspend call below blocks this coroutine until the
        // phone-binding check resumes it.
        GlobalScope.launch {
            try {
                if (channelBean == null) {
                    MLog.info(
                        tag,
                        "handleChannelInfo return, channelBean == null : ${channelBean == null}"
                    )
                    return@launch
                }
                val currentUserId = CoreManager.getAuthCore().userId
                val needBindPhone = async {
                    checkIfNeedPhoneBind()
                }.await()

                MLog.info(
                    tag,
                    "handleChannelInfo#currentUserId = $currentUserId 是否需要绑定手机 = " + needBindPhone

                )
                // On these early returns channelBean is left in place, so a later call to
                // handleChannelInfo can still act on the pending result.
                if (currentUserId <= 0L || needBindPhone) {
                    // 若用户未登录或需要绑定手机，则直接返回
                    MLog.info(
                        tag,
                        "handleChannelInfo#handleChannelInfo return, not login"
                    )
                    return@launch
                }

                val action = channelBean!!.action
                // Without a server query, the action itself is the page target. Otherwise
                // getJumpUrl maps it to a router URL, and a null second value leaves channelBean
                // pending.
                if (!channelBean!!.queryServer) {
                    turnPage(activity, action)
                } else {
                    // 需要查询服务器
                    CoreManager.getCore(ChannelConfigApi::class.java).getJumpUrl(action)
                        .subscribe({
                            val routerUrl = it.second
                            if (routerUrl != null) {
                                turnPage(activity, routerUrl)
                            }
                        }, {
                            MLog.info(tag, "handleChannelInfo error " + it.message)
                        })
                }
            } catch (e: Exception) {
                MLog.info(tag, "handleChannelInfo error2 " + e.message)
            }
        }
    }

    /**
     * 解析渠道信息：action 以及 extend 中的弹窗配置
     */
    private fun parseChannelInfo(
        activity: Activity,
        result: JSONObject
    ) {
        try {
            // extend and its dialogInfo arrive as JSON strings and are parsed a second time. Any
            // missing key or wrong type throws, and the field keeps its previous value.
            val extend = JSONObject(result.getString("extend"))
            val channelBean = ChannelBean().apply {
                action = result.getString("action")
                showDialog = extend.getBoolean("isShowDialog")
                queryServer = extend.getBoolean("isQueryServer")

                val dialogInfoData =
                    JSONObject(extend.getString("dialogInfo"))
                dialogInfo.apply {
                    x = dialogInfoData.getInt("x")
                    y = dialogInfoData.getInt("y")
                    width = dialogInfoData.getInt("width")
                    height = dialogInfoData.getInt("height")
                    url = dialogInfoData.getString("h5Url")
                }
            }
            // The local bean shadows the field, so the field is assigned only after every value
            // has been read.
            this.channelBean = channelBean
            MLog.info(tag, "parseChannelInfo#channelBean = " + this.channelBean)
            handleChannelInfo(activity)
        } catch (e: Exception) {
            MLog.info(tag, "parseChannelInfo error : " + e.message)
            e.printStackTrace()
        }
    }

    private fun parseToken(clipboard: String): String {
        if (TextUtils.isEmpty(clipboard)) {
            return ""
        }
        // The regex runs on the decoded text, not on the raw clipboard.
        val clipMergeCode = MorseCodec.decode(clipboard)
        // The lazy group matches up to the nearest closing mark. Decoded text abc※XYZ※def※Q※ gives
        // ※XYZ※, and the marks are put back around the group in the return value.
        val pattern: Pattern = Pattern.compile("※(.*?)※") //定义正则表达式的模式
        val m: Matcher = pattern.matcher(clipMergeCode)
        if (m != null && m.find()) {
            val group = m.group(1)
            return "※$group※"
        }

        return ""
    }

    private fun performChannelRequest(
        url: String,
        params: Map<String, String>,
        callback: ResponseCallback
    ) {
        HttpManager.getInstance().get().url(url).param(params).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: java.lang.Exception?) {
                    MLog.info(tag, "performChannelRequest#onError = " + e?.message)
                    // Failures reach the SDK as code -1 with the exception message. A null
                    // response body calls neither callback.
                    callback.onError(-1, e?.message.toString())
                }

                override fun onResponse(response: String?) {
                    MLog.info(tag, "performChannelRequest#onResponse = " + response)
                    if (response != null) {
                        callback.onSuccess(response)
                    }
                }
            })
    }

    /**
     * Must run while channelBean is still set, which is why turnPage clears the bean only after
     * this call.
     */
    @JvmStatic
    private fun showH5Dialog(h5Url: String) {
        if (channelBean == null || channelBean?.dialogInfo == null) {
            MLog.info(tag, "showH5Dialog channelBean is null")
            return
        }
        val dialogInfo = channelBean?.dialogInfo

        var finUrl: String = dialogInfo!!.url
        // When dialogInfo has no URL, nothing is shown, even though turnPage still clears
        // channelBean.
        if (finUrl.isNotEmpty() == true && finUrl.length > 0) {
            // The target is encoded twice before being appended. For example, a b becomes a+b
            // after the first pass and a%2Bb after the second.
            val urlEncode = URLEncoder.encode(h5Url, "UTF-8")
            val finalParam = "url=" + URLEncoder.encode(urlEncode, "UTF-8")
            finUrl = appendUri(finUrl, finalParam)
            MLog.info(tag, "showH5Dialog h5Url = $finUrl")

            val openWeb = YypView.OpenViewBC.newBuilder()
                .setViewType(3)
                .setViewScene(1)
                .setData(
                    YypView.Web.newBuilder().apply {
                        x = dialogInfo.x
                        y = dialogInfo.y
                        width = 100
                        height = 100
                        type = "globalWeb1"
                        scrollEnabled = true
                        url = finUrl
                    }.build().toByteString()
                )
                .build()
            // The dialog is queued through AppScopeShowTaskManager rather than opened directly.
            AppScopeShowTaskManager.getInstance().addTask(OpenViewTask(openWeb))
        }
    }

    fun isChannelUrl(url: String?): Boolean {
        // channelUrl 不为空，且 url 和 channelUrl 相同
        if (channelUrl?.length ?: 0 > 0 && channelUrl == url) {
            return true
        }
        return false
    }

    private fun turnPage(activity: Activity, action: String) {
        if (channelBean == null) {
            MLog.info(tag, "turnPage return, channelBean == null")
            return
        }

        MLog.info(tag, "turnPage showDialog = " + channelBean!!.showDialog + " action = $action")
        val showDialog = channelBean!!.showDialog

        // A dialog shows the action as a web page through showH5Dialog; otherwise NavigationUtils
        // opens it as a route.
        when (showDialog) {
            true -> showH5Dialog(action)
            else -> NavigationUtils.navTo(activity, action)
        }
        // Cleared after either branch, so a repeat call does nothing until a new response is
        // parsed.
        channelBean = null
    }

    /**
     * Bridges the Rx request into a suspend call. A non-zero code or a stream error resumes with
     * false, so handleChannelInfo treats failures as no binding needed.
     */
    private suspend fun checkIfNeedPhoneBind(): Boolean =
        suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            val request = YypBindPhone.YypCheckIfNeedBindPhoneReq.newBuilder().build()
            // The request is retried through RetryHandler, and its result is delivered on the main
            // thread before the coroutine resumes.
            CoreManager.getCore(PbService::class.java).sendRequest(PbRequest(request, true))
                .retryWhen(RetryHandler(3, "SecurityCoreImp"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.code == 0) {
                        val respData = resp.getData<YypBindPhone.YypCheckIfNeedBindPhoneResp>()
                        MLog.info(tag, "checkIfNeedPhoneBind = " + respData.needBinding)
                        // The lambda runs only if the coroutine was already cancelled when the
                        // value arrives, and then it just logs.
                        cont.resume(respData.needBinding) {
                            MLog.info(tag, "checkIfNeedPhoneBind#Error = " + it.message)
                        }
                    } else {
                        cont.resume(false) {
                            MLog.info(tag, "checkIfNeedPhoneBind#Error = " + resp.code)
                        }
                    }
                }, { error ->
                    cont.resume(false) {
                        MLog.info(tag, "checkIfNeedPhoneBind#Error = " + error.message)
                    }
                })
        }
}
