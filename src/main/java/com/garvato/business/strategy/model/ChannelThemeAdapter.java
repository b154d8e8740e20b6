/*
 * Presents a YypConfig.ChannelTheme through the UserChannelView interface by mapping each getter
 * straight onto one theme field: id as uid, name as nick, validate as top sid, icon source as
 * channel id and background source as channel name. A colorType value of 1 drives both isLiving
 * and the choice of dark or light component set. The theme is held as passed in and never changed,
 * so every result is read fresh from it.
 */
package com.garvato.business.strategy.model;

import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.garvato.business.channel.theme.chat.ChannelChatDarkTheme;
import com.garvato.business.channel.theme.chat.ChannelChatLightTheme;
import com.garvato.business.channel.header.BlackHeaderStyle;
import com.garvato.business.channel.header.WhiteHeaderStyle;
import com.garvato.business.channel.micseat.BlackMicSeatStyle;
import com.garvato.business.channel.micseat.WhiteMicSeatStyle;
import com.garvato.business.channel.toolbar.BlackToolbarStyle;
import com.garvato.business.channel.toolbar.WhiteToolbarStyle;
import com.garvato.business.channel.bundle.ChannelComponents;
import com.garvato.business.user.info.UserChannelView;

final class ChannelThemeAdapter implements UserChannelView {
    final YypConfig.ChannelTheme theme;

    /**
     * There is no null check, so a null theme only fails on the first getter call.
     */
    ChannelThemeAdapter(YypConfig.ChannelTheme theme) {
        this.theme = theme;
    }

    @Override
    public long getUid() {
        return theme.getId();
    }

    @Override
    public String getNick() {
        return theme.getName();
    }

    @Override
    public long getTopSid() {
        return theme.getValidate();
    }

    @Override
    public boolean isLiving() {
        // This uses the same colorType test as getChannelBundle, so a theme that reports living
        // always gets the dark components.
        return theme.getColorTypeValue() == 1;
    }

    @Override
    public ChannelComponents getChannelBundle() {
        // colorType 1 selects the dark component set
        if (theme.getColorTypeValue() == 1) {
            // Every call builds new style objects and nothing is cached, so two calls return
            // distinct bundles.
            return new ChannelComponents(new BlackHeaderStyle(), new BlackMicSeatStyle(),
                    new ChannelChatDarkTheme(), new BlackToolbarStyle());

        } else {
            return new ChannelComponents(new WhiteHeaderStyle(), new WhiteMicSeatStyle(),
                    new ChannelChatLightTheme(), new WhiteToolbarStyle());
        }
    }

    @Override
    public String getChannelId() {
        return theme.getIconSrc();
    }

    @Override
    public String getChannelName() {
        return theme.getBgSrc();
    }
}
