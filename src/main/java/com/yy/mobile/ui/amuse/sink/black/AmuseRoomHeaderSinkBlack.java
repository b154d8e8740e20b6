/*
 * Dark-skin header values: a white channel name, a 0x77-alpha white online count, and
 * white-variant back, more and share icons.
 */
package com.yy.mobile.ui.amuse.sink.black;

import android.graphics.Color;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.amuse.sink.IAmuseRoomHeaderSink;

public class AmuseRoomHeaderSinkBlack implements IAmuseRoomHeaderSink {
    @Override
    public int getBgColor() {
        // #00ffffff has alpha 0, so the bar is fully transparent despite the white RGB part.
        return Color.parseColor("#00ffffff");
    }

    @Override
    public int getChannelNameColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public int getOnlineUserNumColor() {
        return Color.parseColor("#77ffffff");
    }

    @Override
    public int getBackIcon() {
        return R.drawable.ico_back_w;
    }

    @Override
    public int getMoreIcon() {
        return com.ixnofen.R.drawable.ico_tool_more_black;
    }

    @Override
    public int getShareIcon() {
        return com.ixnofen.R.drawable.ico_shareroom_w;
    }
}
