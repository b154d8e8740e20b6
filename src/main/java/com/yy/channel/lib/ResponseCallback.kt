/*
 * Receives a post's outcome: the body text on success, or an error code and message.
 */
package com.yy.channel.lib

interface ResponseCallback {
    fun onSuccess(body: String)
    fun onError(code: Int, message: String)
}
