package com.yy.pushsvc.jni;

/** Receives the events of the native push layer: an event type and its wire bytes. */
public interface INativeEventHandler {
    void onEvent(int eventType, byte[] data);
}
