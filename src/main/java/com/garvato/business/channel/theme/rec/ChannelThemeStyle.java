package com.garvato.business.channel.theme.rec;

/**
 * Look of the channel recommendation panel in one theme (ChannelRecDarkTheme,
 * ChannelRecLightTheme): the *Drawable getters give drawable resource ids, the *Color getters
 * colour resource ids.
 */
public interface ChannelThemeStyle {

    int getBgDrawable();

    int getPartitionTextColor();

    int getTitleBgDrawable();

    int getIndicatorUnselectedColor();

    int getTitleTextColor();

    int getButtonBgDrawable();

    int getIndicatorSelectedColor();

    int getNameTextColor();

    int getButtonTextColor();
}
