/*
 * Applies a diff patch on the main thread. It registers a receiver for the patch service's result
 * broadcast, then asks the service to rebuild the target file from the source file and the diff.
 * On a zero result it reports a successful merge stat and hands the target file to the download
 * listener. On any other result it reports failure, passes an error to the listener, deletes the
 * source, target and diff files, resets the upgrade type to full and restarts through
 * UpdateHelper.startDownload. The receiver unregisters itself after handling the first broadcast.
 */
package com.duowan.appupdatelib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.stat.ProgressLevels
import com.duowan.appupdatelib.stat.StatReporter
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.hiidostatis.api.PropCoreImpl
import com.yy.patch.YYPatchService
import java.io.File

internal class MergeDiffRunnable(
    private val task: DownloadTask,
    private val diffFile: File
) : Runnable {

    override fun run() {

        // Taken before registration, so the reported merge time covers the whole patch run until
        // the broadcast arrives.
        val start = System.currentTimeMillis()

        //接受差分升级结果
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                DelegatingLogger.i("UpdateHelper", "broadcastReceiver onReceive")

                //获取合并状态：0表成功
                val patchResult = intent!!.getIntExtra(YYPatchService.argumentResult, -1)
                if (patchResult == 0) { //从差分接口拿到合并状态:成功，patchResult == 0
                    try {
                        // Stat reporting is wrapped, so an error while building or sending stats
                        // never skips the listener callback below.
                        val properties = PropCoreImpl()
                        properties.put(
                            StatReporter.instance.getMergeConsumeKey(),
                            System.currentTimeMillis() - start
                        )
                        properties.put(
                            StatReporter.instance.getRuleIdKey(),
                            task.entity.ruleId
                        )
                        properties.put(
                            StatReporter.instance.getTargetVerKey(),
                            task.entity.getVer()
                        )
                        properties.put(
                            StatReporter.instance.getUpgradeTypeKey(),
                            task.entity.upgradetype
                        )
                        // State 1 marks success; the failure branch sends 0 together with a
                        // reason.
                        properties.put(StatReporter.instance.getStateKey(), 1)
                        properties.put(
                            StatReporter.instance.getStageKey(),
                            ProgressLevels.instance.getLevelHigh()
                        )
                        StatReporter.instance.reportStat(properties)
                    } catch (e: Exception) {
                        DelegatingLogger.e("DefaultNetworkService", e)
                    }

                    val downloadListener = task.helper.getDownloadListener()
                    // The listener receives the file rebuilt at the target path, not a downloaded
                    // one.
                    downloadListener.onCompleted(task.apkFile, task.entity)
                } else {//合并失败
                    try {
                        val properties = PropCoreImpl()
                        properties.put(
                            StatReporter.instance.getMergeConsumeKey(),
                            System.currentTimeMillis() - start
                        )
                        properties.put(
                            StatReporter.instance.getRuleIdKey(),
                            task.entity.ruleId
                        )
                        properties.put(
                            StatReporter.instance.getTargetVerKey(),
                            task.entity.getVer()
                        )
                        properties.put(
                            StatReporter.instance.getUpgradeTypeKey(),
                            task.entity.upgradetype
                        )
                        properties.put(StatReporter.instance.getStateKey(), 0)
                        properties.put(
                            StatReporter.instance.getStageKey(),
                            ProgressLevels.instance.getLevelHigh()
                        )
                        properties.put(StatReporter.instance.getReasonKey(), "合并失败")
                        StatReporter.instance.reportStat(properties)
                    } catch (e: Exception) {
                        DelegatingLogger.e("DefaultNetworkService", e)
                    }

                    val downloadListener = task.helper.getDownloadListener()
                    downloadListener.onError(Exception("差分升级合并失败"))

                    // Deletion errors are swallowed, so the fallback download still starts.
                    try {
                        File(task.sourceApkPath).delete()
                        task.apkFile.delete()
                        diffFile.delete()
                    } catch (e: Exception) {
                    }

                    //差分合并失败的，降级全量重新下载
                    task.entity.upgradetype = 0
                    UpdatePref.getInstance().setUpgradeType(0)
                    // This goes through downloadApk, which queues a new DownloadTask. With the
                    // source, target and diff files deleted, that task fails both the target and
                    // the source checks and posts a full download.
                    UpdateHelper.startDownload(task.helper, task.entity, task.forceCheck, task.callback)
                }
                // Unregistering after either branch makes the receiver one-shot; it uses the same
                // appContext it was registered on.
                task.helper.appContext.unregisterReceiver(this)
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(YYPatchService.actionPatchBroadcast)
        //注册差分结果广播接受器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver flag is required; RECEIVER_NOT_EXPORTED limits delivery to
            // broadcasts from this app.
            task.helper.appContext.registerReceiver(
                broadcastReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            task.helper.appContext.registerReceiver(broadcastReceiver, intentFilter)
        }
        //调用差分升级合并
        val services = task.helper.appContext
        // Started only after the receiver is registered, so a quickly sent result broadcast is not
        // missed.
        YYPatchService.patch2(
            services,
            task.sourceApkPath,
            task.apkFile.path,
            diffFile.path
        )
    }

}
