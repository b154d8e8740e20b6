/*
 * Reports the outcome of an OkHttp download request for an update package, then hands control back
 * to the task. Each branch builds a stat record from the elapsed time, the host's resolved IPs,
 * the update entity's fields, a state flag and the stage, then sends it through StatReporter. A
 * failure goes to handleError. A response goes to writeResponse, and any exception from writing
 * goes to handleError. Errors in reporting are only logged, so the task call still runs.
 */
package com.duowan.appupdatelib.download

import com.yy.gslbsdk.HttpDnsService
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.stat.ProgressLevels
import com.duowan.appupdatelib.stat.StatReporter
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.yy.hiidostatis.api.StatisContent
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class DownloadCallback(
    private val task: CommonDownloadTask,
    private val startTime: Long,
    private val request: Request,
    private val updateEntity: UpdateEntity
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        try {
            // Milliseconds since startTime; a start of 1000 read at 1450 gives 450.
            val ct = (System.currentTimeMillis() - startTime)

            val h = StatisContent()
            h.put(StatReporter.instance.getDownloadConsumeKey(), ct)
            // Every IP the DNS service holds for the host, comma-joined, such as two IPs giving
            // "a,b".
            h.put(
                StatReporter.instance.getServerIpKey(),
                HttpDnsService.getService().getIpsByHost(request.url().host()).mIps.joinToString(",")
            )
            h.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
            h.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
            h.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity.upgradetype)
            // 0 marks failure; onResponse writes 1.
            h.put(StatReporter.instance.getStateKey(), 0)


            h.put(
                StatReporter.instance.getStageKey(),
                ProgressLevels.instance.getLevelLow()
            )
            h.put(StatReporter.instance.getUrlKey(), request.url().toString())
            // The message may be null.
            h.put(StatReporter.instance.getReasonKey(), e.message)

            StatReporter.instance.reportStat(h)
        } catch (e: Exception) {
            // Stat errors are swallowed so that handleError below still runs.
            DelegatingLogger.e("DefaultNetworkService", e)
        }

        // This runs outside the try, so the task always learns of the failure; the !! throws if
        // getEntity returns null.
        task.handleError(task.getCdnIndex(), task.getEntity()!!, e)
    }

    override fun onResponse(call: Call, response: Response) {

        // Any status code, including non-2xx, is reported with state 1; only rspCode tells them
        // apart.
        try {
            val ct = (System.currentTimeMillis() - startTime)

            val h = StatisContent()
            // The body is read later in writeResponse, so this time stops before the download
            // itself.
            h.put(StatReporter.instance.getReqConsumeKey(), ct)
            h.put(
                StatReporter.instance.getServerIpKey(),
                HttpDnsService.getService().getIpsByHost(request.url().host()).mIps.joinToString(",")
            )
            h.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
            h.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
            h.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity.upgradetype)
            h.put(StatReporter.instance.getStateKey(), 1)
            h.put(StatReporter.instance.getStageKey(), ProgressLevels.instance.getLevelLow())
            h.put(StatReporter.instance.getRspCodeKey(), response.code())
            h.put(StatReporter.instance.getUrlKey(), request.url().toString())
            // This falls back to 0 only when there is no body; OkHttp gives -1 for an unknown
            // length.
            h.put(
                StatReporter.instance.getPkgCapacityKey(),
                response?.body()?.contentLength() ?: 0L
            )

            StatReporter.instance.reportStat(h)
        } catch (e: Exception) {
            DelegatingLogger.e("DefaultNetworkService", e)
        }

        // Exceptions thrown while writing, such as stream errors partway through, reach
        // handleError with the current CDN index.
        try {
            task.writeResponse(response, updateEntity)
        } catch (e: Exception) {
            task.handleError(task.getCdnIndex(), task.getEntity()!!, e)
        }
    }
}
