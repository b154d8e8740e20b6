/*
 * Builds the light room skin, the one the factory returns. Each getter creates a new object, so
 * every call yields a separate chat, header, seat or toolbar style, and a caller that needs one
 * shared instance has to keep the first. The toolbar style is a WhiteToolbarStyle from the channel
 * business package.
 */
package com.yy.mobile.ui.amuse.sink.light;

import com.yy.mobile.ui.amuse.sink.IAmuseRoomChatSink;
import com.yy.mobile.ui.amuse.sink.IAmuseRoomHeaderSink;
import com.yy.mobile.ui.amuse.sink.IAmuseRoomSeatSink;
import com.yy.mobile.ui.amuse.sink.IAmuseRoomSink;
import com.garvato.business.channel.info.ChannelListTheme;
import com.garvato.business.channel.toolbar.WhiteToolbarStyle;
import com.ixnofen.R;

public class AmuseRoomSinkLight implements IAmuseRoomSink {
    @Override
    public IAmuseRoomChatSink getChatSink() {
        return new AmuseRoomChatSinkLight();
    }

    @Override
    public IAmuseRoomHeaderSink getHeaderSink() {
        return new AmuseRoomHeaderSinkLight();
    }

    @Override
    public IAmuseRoomSeatSink getSeatSink() {
        return new AmuseRoomSeatSinkLight();
    }

    @Override
    public ChannelListTheme getToolBarSink() {
        return new WhiteToolbarStyle();
    }

    @Override
    public int getRoomBg() {
        // Resolved through com.ixnofen.R, the only R this file imports.
        return R.drawable.channel_bg_black;
    }
}
