package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.RequestEntity

/**
 * 项目描述：请求执行器
 *
 *               . 用来处理发起版本更新请求的操作，一般包括发起网络请求获取最新的更新数据，然后检查调用
 * [UpdateContext.parseUpdate]
 * 来解析网络返回的数据；
 *
 *               . 处理完成网络请求后需要调用 [UpdateContext.handleUpdate]
 * 来处理版本更新信息，
 * 后续操作有调用默认的升级引导器处理，也可以自定义升级引导器处理下载过程；
 */

interface  RequestExecutor
{
    /**
     * 请求更新接口，用来获取最新的应用更新信息
     *
     * @param url 请求更新的接口地址
     * @param entity 请求更新的请求对象（便于获取当前App信息、业务持有的一些信息）
     * @param updContext 更新上下文
     */
    fun request(url: String, entity: RequestEntity, updContext: UpdateContext)
}
