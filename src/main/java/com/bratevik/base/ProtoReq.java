package com.bratevik.base;

/**
 * A request to the signal SDK, told apart by module and request type; the module's base request
 * gives the module and each request its type.
 */
public abstract class ProtoReq extends HPMarshaller {
    public abstract int modType();

    public int reqType() {
        return 0;
    }
}
