/*
 * Callback contract for a download, from start through byte progress to either an error or the
 * finished file with its update entity.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity
import java.io.File

/**
 * 项目描述：下载监听接口
 */

interface DownloadListener {

    fun onStart()

    fun onProgress(done: Long, total: Long)

    fun onError(throwable: Throwable)

    fun onCompleted(file: File,updateEntity: UpdateEntity)
}
