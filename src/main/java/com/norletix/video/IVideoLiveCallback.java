package com.norletix.video;

/**
 * Listener of a live video session; the session holds it without calling it back.
 */
public interface IVideoLiveCallback {
}
