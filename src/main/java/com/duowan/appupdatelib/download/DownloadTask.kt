/*
 * Abstract contract for one update download: start triggers it, onCancel stops the current
 * transfer, getProgress reports progress, and enqueue submits a request for an entity.
 */
package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.bean.UpdateEntity
import okhttp3.Request

/**
 * 应用更新下载任务抽象基类
 *
 * 定义单次更新下载任务的基本操作：
 *   1. 通过 [start] 触发下载任务
 *   2. 通过 [onCancel] 取消当前下载
 *   3. 通过 [getProgress] 获取下载进度
 *   4. 通过 [enqueue] 将底层网络请求入队执行（由 [start] 内部调用，子类实现）
 *
 */
abstract class DownloadTask {

    abstract fun start()

    abstract fun onCancel(size: Long)

    abstract fun getProgress(): Int

    abstract fun enqueue(request: Request, entity: UpdateEntity)
}
