package com.im.protobase;

/**
 * A request sent to the IM service as module, command and body.
 */
public abstract class ProtoRequest extends Marshallable {

    public abstract int getModule();

    public int getCommand() {
        return -1;
    }

    public int getModType() {
        return getModule();
    }

    public int getReqType() {
        return getCommand();
    }

    /** The body: the fields pushed so far. */
    public byte[] encode() {
        return toBytes();
    }
}
