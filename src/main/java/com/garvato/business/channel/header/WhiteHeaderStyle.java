/*
 * Supplies the white variant of ChannelHeaderTheme, mirroring the black header style method for
 * method: a transparent background, an opaque dark gray (#333333) title, medium gray (#666666)
 * from getCloseIcon, and white-suffixed drawables.
 */
package com.garvato.business.channel.header;

import android.graphics.Color;

import com.garvato.business.channel.info.ChannelHeaderTheme;
import com.ixnofen.R;

public class WhiteHeaderStyle implements ChannelHeaderTheme {

    @Override
    public int getBgColor() {
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getMoreIcon() {
        return R.drawable.icon_channel_header_white_more;
    }

    @Override
    public int getShareIcon() {
        return R.drawable.icon_channel_header_share_white;
    }

    @Override
    public int getTitleColor() {
        return Color.parseColor("#333333");
    }

    @Override
    public int getSubtitleColor() {
        // As in the black style, this returns a drawable resource id and getDividerColor returns a
        // selector drawable id, so only getBgColor, getTitleColor and getCloseIcon hold colors.
        return R.drawable.icon_channel_header_zoomin_white;
    }

    @Override
    public int getDividerColor() {
        return R.drawable.icon_channel_header_collection_white_selector;
    }

    @Override
    public int getCloseIcon() {
        return Color.parseColor("#666666");
    }
}
