/*
 * Builds the channel module's route paths beneath the shared jump prefix defined in UrlMapping.
 */
package com.yy.mobile.router.url;

public class ChannelUrlMapping {

    public static final String CHANNEL = UrlMapping.PREFIX + "/channel";

    /**
     * 创建频道
     */
    public static final String PATH_CREATE_CHANNEL = CHANNEL + "/create_channel";

}
