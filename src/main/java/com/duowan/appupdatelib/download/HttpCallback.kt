/*
 * This OkHttp callback handles a download request. For each outcome it first sends a statistics
 * event, then hands control to the AutoDownloadTask. Failures go to handleError with the service's
 * current retryCount. Responses go to handleResponse, and any exception thrown there is routed to
 * handleError as well. Errors while building or sending statistics are only logged, so a reporting
 * problem does not stop the error or response handling that follows.
 */
package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.stat.ProgressLevels
import com.duowan.appupdatelib.stat.StatReporter
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.StatisContent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * startTime must be on the System.currentTimeMillis scale, because reqConsumeKey stores curTime
 * minus startTime; for example, a start of 1000 and a callback at 1350 record 350.
 */
class HttpCallback internal constructor(private val service: AutoDownloadTask,
                                        private val startTime: Long,
                                        private val request: Request,
                                        private val updateEntity: UpdateEntity) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Report the failed request, then let the service handle the error
        try {
            val curTime = System.currentTimeMillis()
            val prop = StatisContent()
            prop.put(StatReporter.instance.reqConsumeKey, curTime - startTime)
            // The host's IPs are looked up through HttpDnsService and joined with commas. If this
            // lookup throws, the rest of the event is skipped and only logged.
            prop.put(StatReporter.instance.serverIpKey,
                    HttpDnsService.getService().getIpsByHost(request.url().host()).mIps.joinToString(","))
            prop.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
            prop.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
            prop.put(StatReporter.instance.upgradeTypeKey, updateEntity.upgradetype)
            // 0 marks a failed request
            prop.put(StatReporter.instance.stateKey, 0)
            prop.put(StatReporter.instance.stageKey, ProgressLevels.instance.levelLow)
            prop.put(StatReporter.instance.urlKey, request.url().toString())
            prop.put(StatReporter.instance.reasonKey, e.message)
            StatReporter.instance.reportStat(prop)
        } catch (e1: Exception) {
            DelegatingLogger.e("DefaultNetworkService", e1)
        }
        // This runs even if reporting failed. It uses the service's updateEntity rather than the
        // constructor's, and the !! throws if that is null.
        service.handleError(service.retryCount, service.updateEntity!!, e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Report the response, then let the service process it
        try {
            val curTime = System.currentTimeMillis()
            val prop = StatisContent()
            prop.put(StatReporter.instance.reqConsumeKey, curTime - startTime)
            prop.put(StatReporter.instance.serverIpKey,
                    HttpDnsService.getService().getIpsByHost(request.url().host()).mIps.joinToString(","))
            prop.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
            prop.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
            prop.put(StatReporter.instance.upgradeTypeKey, updateEntity.upgradetype)
            // 1 marks a request that got a response
            prop.put(StatReporter.instance.stateKey, 1)
            prop.put(StatReporter.instance.stageKey, ProgressLevels.instance.levelLow)
            prop.put(StatReporter.instance.urlKey, request.url().toString())
            prop.put(StatReporter.instance.rspCodeKey, response.code())
            // A null body is recorded as 0. An unknown length is recorded as OkHttp's -1.
            prop.put(StatReporter.instance.pkgCapacityKey, response.body()?.contentLength() ?: 0L)
            StatReporter.instance.reportStat(prop)
        } catch (e: Exception) {
            DelegatingLogger.e("DefaultNetworkService", e)
        }
        try {
            // Any exception from processing the response becomes a handleError call, so it does
            // not propagate out of onResponse.
            service.handleResponse(response, updateEntity)
        } catch (e: Exception) {
            service.handleError(service.retryCount, service.updateEntity!!, e)
        }
    }
}
