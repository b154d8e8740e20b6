package com.yy.mobile.util

/**
 * Channel id helpers. Channel ids are shown without the "M" that marks a mobile channel.
 */
object ZYChannelUtils {

    /** The id without its leading "M" (or "m"); null stays null. */
    @JvmStatic
    fun filterM(channelId: String?): String? {
        if (channelId == null) return null
        return if (channelId.startsWith("M") || channelId.startsWith("m")) channelId.substring(1) else channelId
    }

    /** The avatar address with http turned into https, as the image loader expects. */
    @JvmStatic
    fun replaceAvatar(url: String?): String? {
        if (url == null) return null
        return if (url.startsWith("http://")) "https://" + url.substring("http://".length) else url
    }
}
