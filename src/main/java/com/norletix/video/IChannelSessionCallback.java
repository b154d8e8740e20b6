package com.norletix.video;

/**
 * Receives the events of a media channel session.
 */
public interface IChannelSessionCallback {
    void onPlayFinished();

    void onMediaEvent(int mediaEvent, byte[] context);
}
