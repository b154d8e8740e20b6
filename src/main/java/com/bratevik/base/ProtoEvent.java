package com.bratevik.base;

/**
 * An event of the signal SDK, told apart by module and event type.
 */
public abstract class ProtoEvent extends HPMarshaller {
    public abstract int modType();

    public abstract int eventType();
}
