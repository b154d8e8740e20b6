package com.im.protobase;

/**
 * A decoded packet that can be handed on to the IM database thread.
 */
public interface ProtoPacket extends ProtoEvent {
}
