package com.duowan.appupdatelib.listener

import android.content.Context
import com.duowan.appupdatelib.bean.UpdateEntity

/**
 * 更新上下文
 */

interface UpdateContext
{
    /**
     * 获取当前 Activity 上下文，也可能为 null
     */
    fun getContext() : Context?

    /**
     * 获取网络服务
     */
    val service : NetworkService

    /**
     * 解析更新数据
     *
     * @param content 请求更新数据返回的文本内容
     * @return 解析得到的更新数据
     */
    @Throws(Exception::class)
    fun parseUpdate(content: String): UpdateEntity

    /**
     * 处理更新信息
     *
     * @param updateInfo 最新的更新数据
     * @param updateContext    更新上下文
     */
    fun handleUpdate(updateInfo: UpdateEntity, updateContext: UpdateContext)


    /**
     * 唤醒下载任务
     *
     * @param updateInfo 最新的更新数据
     * @param done  下载成功后的回调
     */
    fun startDownload(updateInfo: UpdateEntity, silence: Boolean = false, done: DoneCallback? = null)

    /**
     * 关闭更新，做收尾工作
     */
    fun dismiss()

    /**
     * 和目标窗体挂靠
     *
     * @param updateContext 窗体上下文
     */
    fun attach(updateContext: UpdateContext)

    /**
     * 回调
     */
    interface DoneCallback
    {
        /**
         * 完成回调
         */
        fun onDone()
    }
}
