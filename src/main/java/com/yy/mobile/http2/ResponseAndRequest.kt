package com.yy.mobile.http2

import okhttp3.Request
import okhttp3.Response

/**
 * For collecting and retaining the Response and Request entity
 */
data class ResponseAndRequest(var response: Response, var request: Request)
