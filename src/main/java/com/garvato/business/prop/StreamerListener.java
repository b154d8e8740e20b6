package com.garvato.business.prop;

/**
 * Receives a copy of each streamer as it arrives.
 */
public interface StreamerListener {

	void onStreamerComing(StreamerInfo another);
}
