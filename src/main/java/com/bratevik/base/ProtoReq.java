package com.bratevik.base;

/**
 * A request to the signal SDK, told apart by module and request type.
 */
public abstract class ProtoReq extends HPMarshaller {
    public abstract int modType();

    public abstract int reqType();
}
