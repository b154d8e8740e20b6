package com.yy.mobile.ui.amuse.sink;

/**
 * Header style for one room theme. Methods named Icon return drawable resource ids; methods named
 * Color return ARGB color ints.
 */
public interface IAmuseRoomHeaderSink {

    /**
     * 标题栏背景
     * @return
     */
    public int getBgColor();

    /**
     * 频道名颜色
     * @return
     */
    public int getChannelNameColor();

    /**
     * 在线用户数据
     * @return
     */
    public int getOnlineUserNumColor();

    /**
     * 返回按钮
     * @return
     */
    public int getBackIcon();

    /**
     * 右侧点开更多工具栏的按钮
     * @return
     */
    public int getMoreIcon();

    /**
     * 分享按钮
     * @return
     */
    public int getShareIcon();
}
