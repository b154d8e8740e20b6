/*
 * Empty marker type for seat styling, returned by IAmuseRoomSink.getSeatSink.
 */
package com.yy.mobile.ui.amuse.sink;

public interface IAmuseRoomSeatSink {
}
