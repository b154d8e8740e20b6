/*
 * Read-only view of a user, the channel they are in, and that channel's component bundle.
 */
package com.garvato.business.user.info;

import com.garvato.business.channel.bundle.ChannelComponents;

/**
 * 用户所在频道的数据信息.
 */

public interface UserChannelView {

    /**
     * 频道组件集合
     */
    ChannelComponents getChannelBundle();

    long getUid();

    String getChannelId();

    String getChannelName();

    boolean isLiving();

    String getNick();

    long getTopSid();
}
