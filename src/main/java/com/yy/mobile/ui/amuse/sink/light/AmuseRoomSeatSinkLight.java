/*
 * Light seat skin; it adds nothing to the empty seat interface.
 */
package com.yy.mobile.ui.amuse.sink.light;

import com.yy.mobile.ui.amuse.sink.IAmuseRoomSeatSink;

public class AmuseRoomSeatSinkLight implements IAmuseRoomSeatSink {
}
