package com.im.protobase;

/**
 * Marker for the objects that handle a protocol module's traffic.
 */
public interface ProtoHandler {
}
