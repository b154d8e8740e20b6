/*
 * Light recommendation style, mirroring ChannelRecLightTheme's dark counterpart method for method
 * with _light resources. Every getter returns an R.drawable or R.color id that still has to be
 * resolved, never an ARGB value. ChannelChatLightTheme creates a fresh instance from getRecTheme,
 * so switching palettes only changes which class that method returns.
 */
package com.garvato.business.channel.theme.rec;

import com.ixnofen.R;

public class ChannelRecLightTheme implements ChannelThemeStyle {

    @Override
    public int getBgDrawable() {
        return R.drawable.bg_channel_rec_light;
    }

    @Override
    public int getPartitionTextColor() {
        return R.color.channel_rec_partition_text_color_light;
    }

    @Override
    public int getTitleBgDrawable() {
        return R.drawable.bg_channel_rec_title_light;
    }

    @Override
    public int getIndicatorUnselectedColor() {
        return R.color.channel_rec_indicator_unselected_light;
    }

    @Override
    public int getTitleTextColor() {
        return R.color.channel_rec_title_text_color_light;
    }

    @Override
    public int getButtonBgDrawable() {
        return R.drawable.bg_channel_rec_button_light;
    }

    @Override
    public int getIndicatorSelectedColor() {
        // Returns an id, so compare it with other ids, not with parsed colours.
        return R.color.channel_rec_indicator_selected_light;
    }

    @Override
    public int getNameTextColor() {
        return R.color.channel_rec_name_text_color_light;
    }

    @Override
    public int getButtonTextColor() {
        return R.color.channel_rec_button_text_color_light;
    }
}
