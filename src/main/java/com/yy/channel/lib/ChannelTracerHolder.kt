/*
 * Process-wide holder for one optional ChannelResponse, replaced on each setLogger call.
 */
package com.yy.channel.lib

object ChannelTracerHolder {
    private var logger: ChannelResponse? = null

    fun setLogger(logger: ChannelResponse?) {
        this.logger = logger
    }
}
