/*
 * Prompts the update flow can show: an offer to update automatically, manually or by force, no
 * update, a download in progress, and a notice that the update file already exists. Most of them
 * take the UpdateContext that acts on the user's choice.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity
import java.io.File

/**
 * 项目描述：升级接口
 */

interface UpdateDialogView
{
    fun showAutoUpdateDialog(updateInfo : UpdateEntity, context : UpdateContext)

    /**
     * 提示用户存在新版本
     *
     * @param updateInfo  版本更新数据（是否有更新，版本更新提示，网络访问地址，差分数据地址等）
     * @param updContext 更新上下文
     */
    fun showManualUpdateDialog(updateInfo : UpdateEntity, updContext: UpdateContext)

    /**
     * 提示用户存在强制更新
     *
     * @param updateInfo 更新实体
     * @param updContext  更新上下文
     */
    fun showForceDialog(updateInfo : UpdateEntity, updContext: UpdateContext)

    fun showNoUpdateDialog(updContext: UpdateContext)

    fun showIsDownloading(updContext: UpdateContext)

    // The zip flag describes the kind of file in updFile.
    fun fileExsitsPrompt(updateInfo : UpdateEntity, updFile : File, zip : Boolean)
}
