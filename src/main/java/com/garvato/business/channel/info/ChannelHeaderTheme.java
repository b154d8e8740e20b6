package com.garvato.business.channel.info;

import com.garvato.business.user.info.UserViewMarker;

/**
 * Colours and icons for the channel page header; icon getters return drawable resource ids.
 */
public interface ChannelHeaderTheme extends UserViewMarker {
    /**
     * 顶部背景颜色
     * @return
     */
    int getBgColor();

    /**
     * 更多菜单图标
     * @return
     */
    int getMoreIcon();

    /**
     * 分享图标
     * @return
     */
    int getShareIcon();

    /**
     * 标题文本颜色
     * @return
     */
    int getTitleColor();

    /**
     * 副标题文本色
     * @return
     */
    int getSubtitleColor();

    /**
     * 分割线
     * @return
     */
    int getDividerColor();

    /**
     * 频道页关闭按钮
     * @return
     */
    int getCloseIcon();
}
