package com.im.protobase;

/**
 * Subscriber to the events a protocol module decodes.
 */
public interface ProtoEventWatcher {
    void onProtoEvent(ProtoEvent evt);
}
