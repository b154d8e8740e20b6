/*
 * Supplies the black variant of ChannelHeaderTheme: a fully transparent background, white title
 * text, half-transparent white (alpha 0x80) from getCloseIcon, and black-suffixed drawable
 * resources for the header buttons.
 */
package com.garvato.business.channel.header;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelHeaderTheme;
import com.ixnofen.R;

/**
 * 频道横幅样式
 */
public class BlackHeaderStyle implements ChannelHeaderTheme {

    @Override
    public int getBgColor() {
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getMoreIcon() {
        return R.drawable.icon_channel_header_more_black;
    }

    @Override
    public int getShareIcon() {
        return R.drawable.icon_channel_header_share_black;
    }

    @Override
    public int getTitleColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getSubtitleColor() {
        // The value is a drawable resource id rather than a Color int, as is getDividerColor's,
        // while getCloseIcon returns a parsed color.
        return R.drawable.icon_channel_header_zoomin_black;
    }

    @Override
    public int getDividerColor() {
        return R.drawable.icon_channel_header_collection_black_selector;
    }

    @Override
    public int getCloseIcon() {
        return Color.parseColor("#80ffffff");
    }
}
