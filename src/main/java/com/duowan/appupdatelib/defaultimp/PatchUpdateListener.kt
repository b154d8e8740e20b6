/*
 * Wraps another DownloadListener and passes start, progress and error events straight through to
 * it. On completion, an upgradetype of 0 hands the downloaded file on as it is. An upgradetype of
 * 1 treats the file as a patch: YYPatchService merges it with the cached source APK into the
 * target APK, and a broadcast carries back the result. The receiver reports merge time and outcome
 * to StatReporter, calls onCompleted with the merged APK or onError, then unregisters itself; any
 * other upgradetype produces no callback.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.stat.ProgressLevels
import com.duowan.appupdatelib.stat.StatReporter
import com.duowan.appupdatelib.listener.DownloadListener
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.FileUtils
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.hiidostatis.api.StatisContent
import com.yy.patch.YYPatchService
import java.io.File
import java.lang.ref.WeakReference

/**
 * 项目描述：差分升级监听器
 */

class PatchUpdateListener(context: Context,
                    private val updateInfo: UpdateEntity,
                    private val listener: DownloadListener) : DownloadListener
{
    // Held weakly so this listener does not keep the context alive; once it is collected, patch2
    // receives null and no receiver is registered.
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun onStart()
    {
        listener?.onStart()
    }

    override fun onProgress(done: Long, total: Long)
    {
        listener?.onProgress(done, total)
    }

    override fun onError(throwable: Throwable)
    {
        listener?.onError(throwable)
    }

    override fun onCompleted(file: File, updateEntity: UpdateEntity)
    {
        if (updateEntity.upgradetype == 0)
        {
            listener?.onCompleted(file, updateEntity)
        } else if (updateEntity.upgradetype == 1)
        {
            // Path of the source APK in the cache directory, the base that the downloaded patch is
            // applied to.
            val oldApkFile = FileUtils.getDownloadApkFile(UpdatePref.getInstance().getCacheDir(), updateEntity
                .getSourceApkFileName() ?: "").path
            // Kept as a File rather than a path because this is the file passed to onCompleted
            // after a successful merge.
            val newApkFile = FileUtils.getDownloadApkFile(UpdatePref.getInstance().getCacheDir(), updateEntity
                .getTargetApkFileName() ?: "")
            // Start time for the merge duration that both the success and the failure stats
            // report.
            val start = System.currentTimeMillis()
            // The merge outcome is not taken from this call; it is read from the broadcast that
            // the receiver below handles.
            YYPatchService.patch2(contextRef.get(), oldApkFile, newApkFile.path, file.path)

            //广播接收差分执行结果
            val receiver = object : BroadcastReceiver()
            {
                override fun onReceive(context: Context, intent: Intent?)
                {
                    // A null intent throws instead of being reported as a result.
                    if (intent == null)
                    {
                        throw NullPointerException()
                    }
                    // Returns -1 when the extra is absent, which falls into the failure branch,
                    // because only 0 counts as success.
                    val resultCode = intent.getIntExtra(YYPatchService.argumentResult, -1)
                    if (resultCode == 0)
                    {
                        // Stat reporting errors are only logged, so the listener callback below
                        // still runs.
                        try
                        {
                            val entityStat = StatisContent()
                            entityStat.put(StatReporter.instance.mergeConsumeKey, System.currentTimeMillis() - start)
                            entityStat.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
                            entityStat.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
                            entityStat.put(StatReporter.instance.upgradeTypeKey, updateEntity.upgradetype)
                            entityStat.put(StatReporter.instance.stateKey, 1)
                            entityStat.put(StatReporter.instance.stageKey, ProgressLevels.instance.levelHigh)
                            StatReporter.instance.reportStat(entityStat)
                        } catch (e: Exception)
                        {
                            DelegatingLogger.e("DefaultNetworkService", e)
                        }

                        // On success the wrapped listener gets the merged target APK, not the
                        // downloaded patch file.
                        listener?.onCompleted(newApkFile, updateEntity)

                    } else
                    {
                        try
                        {
                            val entityStat = StatisContent()
                            entityStat.put(StatReporter.instance.mergeConsumeKey, System.currentTimeMillis() - start)
                            entityStat.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
                            entityStat.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
                            entityStat.put(StatReporter.instance.upgradeTypeKey, updateEntity.upgradetype)
                            entityStat.put(StatReporter.instance.stateKey, 0)
                            entityStat.put(StatReporter.instance.stageKey, ProgressLevels.instance.levelHigh)
                            entityStat.put(StatReporter.instance.reasonKey, "合并失败")
                            StatReporter.instance.reportStat(entityStat)
                        } catch (exception: Exception)
                        {
                            DelegatingLogger.e("DefaultNetworkService", exception)
                        }

                        // The wrapped listener sees a generic merge failure; the result code
                        // itself is not passed on.
                        listener.onError(Exception("差分升级合并失败"))
                    }

                    // Unregistering after a result means each receiver handles one merge; nothing
                    // is unregistered if the context has been collected.
                    contextRef.get()?.unregisterReceiver(this)
                }
            }

            // Registration happens only while the context is still alive.
            contextRef.get()?.let{
                val filter = IntentFilter()
                filter.addAction(YYPatchService.actionPatchBroadcast)
                // The overload that takes an export flag exists from API 33; RECEIVER_NOT_EXPORTED
                // keeps other apps from sending to this receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    it.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else
                {
                    it.registerReceiver(receiver,filter)
                }
            }
        }
    }
}
