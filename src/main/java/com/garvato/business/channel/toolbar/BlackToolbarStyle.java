/*
 * Supplies the black variant of ChannelListTheme. Apart from getTitleText, which returns an svga
 * asset path, getTitleTextColor, which returns a transparent color, and getEmpty, which returns 0,
 * every getter returns an R.drawable resource id whose name ends in _black.
 */
package com.garvato.business.channel.toolbar;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelListTheme;
import com.ixnofen.R;

public class BlackToolbarStyle implements ChannelListTheme {
    @Override
    public String getTitleText() {
        // Both toolbar styles return this same asset path, so the animation does not change with
        // the theme.
        return "svga/animate_ico_mic_opening.svga";
    }

    @Override
    public int getTitleBgDrawable() {
        return R.drawable.ico_bottom_chat_black;
    }

    @Override
    public int getTitleTextColor() {
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getIndicatorSelectedColor() {
        return R.drawable.btn_channel_voice_black;
    }

    @Override
    public int getIndicatorUnselectedColor() {
        return R.drawable.ic_live_xia_mic_black;
    }

    @Override
    public int getButtonBgDrawable() {
        return R.drawable.ic_live_shang_mic_black;
    }

    @Override
    public int getNameTextColor() {
        return R.drawable.disable_mic_black;
    }

    @Override
    public int getPartitionBgDrawable() {
        return R.drawable.ico_close_mic_black;
    }

    @Override
    public int getPartitionTextColor() {
        return R.drawable.ico_bottom_emoji_black;
    }

    @Override
    public int getEmptyBgDrawable() {
        return R.drawable.selector_channel_setting_black;
    }

    @Override
    public int getMoreBgDrawable() {
        return R.drawable.ico_bottom_more_black;
    }

    @Override
    public int getEmpty() {
        return 0;
    }
}
