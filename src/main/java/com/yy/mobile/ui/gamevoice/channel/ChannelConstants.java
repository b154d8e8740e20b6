/*
 * Shared constants: a request-page key, two request-page codes and a default server-area label.
 */
package com.yy.mobile.ui.gamevoice.channel;

public class ChannelConstants {

    public static final String REQUEST_PAGE = "REQUEST_PAGE";

    public static final int REQUEST_PAGE_MOBILE_CHANNEL_HALL = 1001;     //游戏语音频道大厅

    public static final int REQUEST_PAGE_MOBILE_CHANNEL_CENTER_SETTING = 1002;     //游戏语音频道中心页的设置

    public static final String DEFAULT_SERVER_AREA = "全部区服";

}
