package com.im.protobase;

/**
 * A reply of the contact and group modules: getModule is the reply type within the module that
 * getCommand names.
 */
public abstract class ProtoResponse extends Marshallable implements ProtoPacket {

    public abstract int getModule();

    public abstract int getCommand();

    public void decode(byte[] data) {
        wrap(data);
    }

    @Override
    public int getModuleId() {
        return getCommand();
    }

    @Override
    public int getEventId() {
        return getModule();
    }
}
