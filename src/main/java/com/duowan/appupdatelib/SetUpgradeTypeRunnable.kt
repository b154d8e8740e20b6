/*
 * Sets both the task's entity and the saved preference to upgrade type 1, on the main thread.
 */
package com.duowan.appupdatelib

import com.duowan.appupdatelib.utils.UpdatePref

internal class SetUpgradeTypeRunnable(private val task: DownloadTask) : Runnable {

    override fun run() {
        task.entity.upgradetype = 1
        UpdatePref.getInstance().setUpgradeType(1)
    }

}
