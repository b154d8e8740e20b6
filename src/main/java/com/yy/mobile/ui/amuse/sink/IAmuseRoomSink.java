/*
 * Groups one room skin: chat, header, seat and toolbar styles, plus the room background drawable
 * id from getRoomBg.
 */
package com.yy.mobile.ui.amuse.sink;

import com.garvato.business.channel.info.ChannelListTheme;

public interface IAmuseRoomSink {


    public IAmuseRoomChatSink getChatSink();

    public IAmuseRoomHeaderSink getHeaderSink();

    public IAmuseRoomSeatSink getSeatSink();

    public ChannelListTheme getToolBarSink();

    public int getRoomBg();

}
