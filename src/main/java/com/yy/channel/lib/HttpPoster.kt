/*
 * Posts a string map to a URL and reports the outcome to a ResponseCallback.
 */
package com.yy.channel.lib

interface HttpPoster {
    fun post(url: String, body: Map<String, String>, callback: ResponseCallback)
}
