package com.im.protobase;

import java.util.Collection;
import java.util.Map;

/**
 * A request of the IM message module: getMainId is the module, getSubId the request within it.
 */
public abstract class OutboundMessage extends ProtoRequest {

    public abstract int getMainId();

    /**
     * The request within the module. Requests name it getSubId, getType, opcode or getMsgId; each
     * name falls through to the next, and -1 (no request) is what ImManager refuses to send.
     */
    public int getSubId() {
        return getType();
    }

    public int getType() {
        return opcode();
    }

    public int opcode() {
        return getMsgId();
    }

    public int getMsgId() {
        return -1;
    }

    @Override
    public int getModule() {
        return getMainId();
    }

    @Override
    public int getCommand() {
        return getSubId();
    }

    public void writeInt(int v) { pushInt(v); }

    public void writeShort(short v) { pushShort(v); }

    public void writeByte(byte v) { pushByte(v); }

    public void writeBoolean(Boolean v) { pushBool(v); }

    public void writeString(String v) { pushString(v); }

    /** A string with a one-byte length prefix. */
    public void writeShortString(String v) { pushString(v, ELenType.E_BYTE, "utf-8"); }

    /** A string with an int length prefix. */
    public void writeEncodedString(String v, String charset) { pushString(v, ELenType.E_INT, charset); }

    public <T> void writeCollection(Collection<T> data, Class<T> elemClass) { pushCollection(data, elemClass); }

    public <T> void writeList(Collection<T> data, Class<T> elemClass) { pushCollection(data, elemClass); }

    public <V> void writeMap(Map<Integer, V> data, Class<V> valueClass) { pushMap(data, valueClass); }
}
