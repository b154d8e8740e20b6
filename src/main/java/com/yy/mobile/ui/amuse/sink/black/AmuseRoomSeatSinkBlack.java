/*
 * Dark seat skin; it adds no members to the empty seat interface.
 */
package com.yy.mobile.ui.amuse.sink.black;

import com.yy.mobile.ui.amuse.sink.IAmuseRoomSeatSink;

public class AmuseRoomSeatSinkBlack implements IAmuseRoomSeatSink {
}
