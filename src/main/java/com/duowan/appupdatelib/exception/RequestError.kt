package com.duowan.appupdatelib.exception

/**
 * 请求失败（网络或服务端）
 */
class RequestError : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
