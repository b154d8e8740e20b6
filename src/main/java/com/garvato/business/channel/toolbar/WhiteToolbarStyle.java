/*
 * Supplies the white variant of ChannelListTheme, matching the black toolbar style getter for
 * getter: the same svga path, a transparent value from getTitleTextColor, 0 from getEmpty, and
 * resource ids elsewhere. Those ids mix R.mipmap and R.drawable entries, so an asset moved between
 * the two folders needs its reference here updated.
 */
package com.garvato.business.channel.toolbar;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelListTheme;
import com.ixnofen.R;

public class WhiteToolbarStyle implements ChannelListTheme {
    @Override
    public String getTitleText() {
        return "svga/animate_ico_mic_opening.svga";
    }

    @Override
    public int getTitleBgDrawable() {
        return R.mipmap.ico_bottom_chat_white;
    }

    @Override
    public int getTitleTextColor() {
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getIndicatorSelectedColor() {
        // Unlike its siblings, this id, btn_channel_voice, has no white suffix; it is a different
        // resource from the black style's btn_channel_voice_black.
        return R.drawable.btn_channel_voice;
    }

    @Override
    public int getIndicatorUnselectedColor() {
        return R.mipmap.ic_live_xia_mic_white;
    }

    @Override
    public int getButtonBgDrawable() {
        return R.mipmap.ic_live_shang_mic_white;
    }

    @Override
    public int getNameTextColor() {
        return R.drawable.ico_mic_forbid_white;
    }

    @Override
    public int getPartitionBgDrawable() {
        return R.mipmap.ico_close_mic_white;
    }

    @Override
    public int getPartitionTextColor() {
        return R.mipmap.ico_bottom_emoji_white;
    }

    @Override
    public int getEmptyBgDrawable() {
        return R.drawable.selector_channel_setting_white;
    }

    @Override
    public int getMoreBgDrawable() {
        return R.mipmap.ico_bottom_more_white;
    }

    @Override
    public int getEmpty() {
        return 0;
    }
}
