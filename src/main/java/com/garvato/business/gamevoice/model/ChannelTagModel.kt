/*
 * Fetches a system config entry over HTTP and stores its string list in channelTags. The parsing
 * and the list update happen in ChannelTagSuccessConsumer, and failures go to
 * ChannelTagErrorConsumer.
 */
package com.garvato.business.gamevoice.model

import com.yy.mobile.http2.HttpManager
import com.yy.mobile.http2.builder.HttpGetRequestBuilder
import com.garvato.business.gamevoice.endpoint.ApiUrls

object ChannelTagModel {

    /**
     * Starts empty and is replaced as a whole only by a successful fetch.
     */
    val channelTags = ArrayList<String>()

    @JvmStatic
    fun fetchChannelTags() {
        val params = HashMap<String, String>()
        // This key selects which config entry the server returns.
        params["sysKey"] = "app_channel_not_bind_mobile_config"
        (HttpManager.getInstance().get()
                .url(ApiUrls.getSysConfigUrl()) as HttpGetRequestBuilder)
                .param(params)
                .build()
                .executeMaybe()
                .subscribe(ChannelTagSuccessConsumer, ChannelTagErrorConsumer)
    }
}
