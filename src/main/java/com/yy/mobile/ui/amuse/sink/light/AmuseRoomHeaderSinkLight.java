/*
 * Light-skin header values: a dark #1d1d1d channel name, a #666666 online count, and dark-variant
 * back, more and share icons over a fully transparent bar.
 */
package com.yy.mobile.ui.amuse.sink.light;

import android.graphics.Color;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.amuse.sink.IAmuseRoomHeaderSink;

public class AmuseRoomHeaderSinkLight implements IAmuseRoomHeaderSink {
    @Override
    public int getBgColor() {
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getChannelNameColor() {
        return Color.parseColor("#1d1d1d");
    }

    @Override
    public int getOnlineUserNumColor() {
        return Color.parseColor("#666666");
    }

    @Override
    public int getBackIcon() {
        // The back icon comes from the imported R, while the more and share icons come from
        // com.ixnofen.R.
        return R.drawable.icon_nav_back;
    }

    @Override
    public int getMoreIcon() {
        return com.ixnofen.R.drawable.ico_more_b;
    }

    @Override
    public int getShareIcon() {
        return com.ixnofen.R.drawable.ico_shareroom_black;
    }
}
