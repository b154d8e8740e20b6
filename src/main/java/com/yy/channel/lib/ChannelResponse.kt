/*
 * Holds the parsed result fields and the raw response text of a channel request.
 * ChannelRequestCallback creates one with empty fields, then fills it through the setters.
 * Equality and hashing use both fields and handle null.
 */
package com.yy.channel.lib

/**
 * 通道的服务端响应数据
 */
class ChannelResponse(rets: Map<String, String>?, response: String?) {
    fun getResponse(): String? {
        return response
    }


    private var rets: Map<String, String>? = null
    private var response: String? = null

    init {
        this.rets = rets
        this.response = response
    }

    fun setRets(rets: Map<String, String>?) {
        this.rets = rets
    }

    fun setResponse(response: String?) {
        this.response = response
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ChannelResponse) return false
        return if (rets != o.rets) false else response == o.response
    }

    override fun hashCode(): Int {
        // Combines the two fields with a factor of 31, and a null field contributes 0, so a
        // response with both fields null hashes to 0.
        var result = if (rets != null) rets.hashCode() else 0
        result = 31 * result + (if (response != null) response.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "ChannelRsp(rets=$rets, response=$response)"
    }


}
