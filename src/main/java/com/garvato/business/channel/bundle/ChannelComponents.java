/*
 * Bundles four channel theme objects that are passed once through the constructor and read back
 * through getters. No setter replaces them later, and no argument is null-checked.
 */
package com.garvato.business.channel.bundle;

import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.info.ChannelHeaderTheme;
import com.garvato.business.channel.info.ChannelListTheme;
import com.garvato.business.channel.info.ChannelRecTheme;

/**
 * 频道组件集合.
 */
public class ChannelComponents {
    /**
     * Field names do not follow the types: channelHandler holds the header theme, userHandler the
     * rec theme, stateHandler the chat theme and eventHandler the list theme.
     */
    private ChannelHeaderTheme channelHandler;
    private ChannelRecTheme userHandler;
    private ChannelChatTheme stateHandler;
    private ChannelListTheme eventHandler;

    public ChannelComponents(ChannelHeaderTheme channelHandler,
                             ChannelRecTheme userHandler,
                             ChannelChatTheme stateHandler,
                             ChannelListTheme eventHandler) {

        this.channelHandler = channelHandler;
        this.userHandler = userHandler;
        this.stateHandler = stateHandler;
        this.eventHandler = eventHandler;
    }

    public ChannelChatTheme getStateHandler() {
        return stateHandler;
    }

    public ChannelHeaderTheme getChannelHandler() {
        return channelHandler;
    }

    public ChannelRecTheme getUserHandler() {
        return userHandler;
    }

    public ChannelListTheme getEventHandler() {
        return eventHandler;
    }
}
