/*
 * OkHttp callback for an update check. It times the request, reports a stat record through
 * StatReporter that includes the server IPs HttpDnsService holds for the URL's host, and then
 * hands the outcome to the RequestCallback2. Successful bodies are posted through UpdateUtils
 * inside a SuccessRunnable, while failures call onError directly on OkHttp's callback thread.
 */
package com.duowan.appupdatelib.defaultimp

import android.text.TextUtils
import com.duowan.appupdatelib.listener.NetworkService
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.stat.ProgressLevels
import com.duowan.appupdatelib.stat.StatReporter
import com.duowan.appupdatelib.utils.UpdateUtils
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.StatisContent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.URI

/**
 * startTime is taken when the call is enqueued, so the elapsed times below include queueing and
 * network time.
 */
class ResponseCallback(private val startTime:Long,val url:String,val callBack:NetworkService.RequestCallback2):Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Stat reporting is wrapped so that a bad URI or a DNS lookup failure is only logged and
        // cannot stop the error from reaching the callback.
        try {
            val ts = System.currentTimeMillis() - startTime
            val data = StatisContent()
            data.put(StatReporter.instance.reqConsumeKey, ts.toLong())
            val uri = URI(url)
            data.put(StatReporter.instance.serverIpKey, HttpDnsService.getService().getIpsByHost(uri.host).mIps.joinToString(","))
            data.put(StatReporter.instance.stateKey, 0)
            data.put(StatReporter.instance.reasonKey, e.message)
            // A transport failure is recorded with state 0 and stage 0, together with the
            // exception message as the reason.
            data.put(StatReporter.instance.stageKey, 0)
            data.put(StatReporter.instance.urlKey, url)
            StatReporter.instance.reportStat(data)
        }catch (ex:Exception){
            DelegatingLogger.e("DefaultNetworkService",ex)
        }

        // Runs whether or not the stat report succeeded.
        callBack.onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val ts = System.currentTimeMillis() - startTime
        // The body can be read only once, so it is kept here and reused for both parsing and
        // forwarding.
        val result = response.body()?.string()
        DelegatingLogger.i("DefaultNetworkService", "response = $result")
        try {
            // A null or non-JSON body throws here; the catch below only logs it, and forwarding
            // still follows.
            if (org.json.JSONObject(result).getInt("code") != 0) {
                // A nonzero code is reported as state 0 with the raw body as the reason, but the
                // body is still forwarded as a success below. For example, a body with code 1
                // produces a failure stat and then a posted SuccessRunnable.
                val props = StatisContent()
                val uri = URI(url)
                val info = HttpDnsService.getService().getIpsByHost(uri.host)
                val ip_port = info.mIps.joinToString(",")
                props.put(StatReporter.instance.serverIpKey, ip_port)
                props.put(StatReporter.instance.stateKey, 0)
                props.put(StatReporter.instance.rspCodeKey, response.code())
                props.put(StatReporter.instance.stageKey, ProgressLevels.instance.levelNone)
                props.put(StatReporter.instance.urlKey, url)
                props.put(StatReporter.instance.reasonKey, result)
                StatReporter.instance.reportStat(props)
            } else {
                // Code 0 requires data.ruleId and data.targetVersion. If either is missing, the
                // exception skips the success stat but not the forwarding.
                val data = JSONObject(result).getJSONObject("data")
                val ruleId = data.getInt("ruleId")
                val targetVersion = data.getString("targetVersion")
                val props = StatisContent()
                props.put(StatReporter.instance.reqConsumeKey, ts.toLong())
                props.put(StatReporter.instance.stageKey, ProgressLevels.instance.levelNone)
                props.put(StatReporter.instance.urlKey, url)
                val uri = URI(url)
                // State 1 marks a successful check; it is reported along with the elapsed time,
                // ruleId, targetVersion and HTTP status.
                props.put(StatReporter.instance.stateKey, 1)
                val info = HttpDnsService.getService().getIpsByHost(uri.host)
                val ip_port = info.mIps.joinToString(",")
                props.put(StatReporter.instance.serverIpKey, ip_port)
                props.put(StatReporter.instance.ruleIdKey, ruleId)
                props.put(StatReporter.instance.targetVerKey, targetVersion)
                props.put(StatReporter.instance.rspCodeKey, response.code())
                StatReporter.instance.reportStat(props)
            }
        }catch (e:Exception){
            DelegatingLogger.e("DefaultNetworkService",e)
        }

        // A null or empty body ends here: neither onSuccess nor onError is called, so the caller
        // is never told.
        if (!TextUtils.isEmpty(result)) {
            UpdateUtils.postDelayed(SuccessRunnable(this,result), 0)
        }
    }
}
