package com.duowan.appupdatelib.exception

/**
 * 服务端返回异常（状态码、内容长度不符等）
 */
class ServerError(message: String) : Exception(message)
