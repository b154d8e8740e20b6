/*
 * Dark recommendation style. Each getter returns an Android resource id, R.drawable for
 * backgrounds and R.color for colours, not a resolved colour value. Unlike the chat themes' parsed
 * ints, colour results need resolving, for example through ContextCompat.getColor, before use.
 * ChannelChatDarkTheme creates one per getRecTheme call.
 */
package com.garvato.business.channel.theme.rec;

import com.ixnofen.R;

public class ChannelRecDarkTheme implements ChannelThemeStyle {

    @Override
    public int getBgDrawable() {
        return R.drawable.bg_channel_rec_dark;
    }

    @Override
    public int getPartitionTextColor() {
        return R.color.channel_rec_partition_text_color_dark;
    }

    @Override
    public int getTitleBgDrawable() {
        return R.drawable.bg_channel_rec_title_dark;
    }

    @Override
    public int getIndicatorUnselectedColor() {
        return R.color.channel_rec_indicator_unselected_dark;
    }

    @Override
    public int getTitleTextColor() {
        return R.color.channel_rec_title_text_color_dark;
    }

    @Override
    public int getButtonBgDrawable() {
        return R.drawable.bg_channel_rec_button_dark;
    }

    @Override
    public int getIndicatorSelectedColor() {
        return R.color.channel_rec_indicator_selected_dark;
    }

    @Override
    public int getNameTextColor() {
        return R.color.channel_rec_name_text_color_dark;
    }

    /**
     * Also an R.color id, not a colour int.
     */
    @Override
    public int getButtonTextColor() {
        return R.color.channel_rec_button_text_color_dark;
    }
}
