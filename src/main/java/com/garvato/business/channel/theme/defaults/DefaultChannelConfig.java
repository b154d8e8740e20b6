/*
 * Provides a fixed UserChannelView with no real user: uid and top sid are 0, nick and channel
 * fields are empty, and isLiving reports true. getChannelBundle builds a new ChannelComponents on
 * each call from black header, mic seat and toolbar styles plus the dark chat theme.
 */
package com.garvato.business.channel.theme.defaults;

import com.garvato.business.channel.theme.chat.ChannelChatDarkTheme;
import com.garvato.business.channel.header.BlackHeaderStyle;
import com.garvato.business.channel.micseat.BlackMicSeatStyle;
import com.garvato.business.channel.toolbar.BlackToolbarStyle;
import com.garvato.business.channel.bundle.ChannelComponents;
import com.garvato.business.user.info.UserChannelView;

public class DefaultChannelConfig implements UserChannelView {

    @Override
    public ChannelComponents getChannelBundle() {
        // The argument order is header, mic seat, chat theme, toolbar.
        return new ChannelComponents(new BlackHeaderStyle(), new BlackMicSeatStyle(), new ChannelChatDarkTheme(), new BlackToolbarStyle());
    }

    @Override
    public long getUid() {
        return 0;
    }

    @Override
    public String getNick() {
        return "";
    }

    @Override
    public long getTopSid() {
        return 0;
    }

    @Override
    public boolean isLiving() {
        // True even though no channel id is set.
        return true;
    }

    @Override
    public String getChannelId() {
        return "";
    }

    @Override
    public String getChannelName() {
        return "";
    }
}
