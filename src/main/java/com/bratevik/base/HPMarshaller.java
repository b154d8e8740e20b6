package com.bratevik.base;

import java.nio.ByteBuffer;

/**
 * A signal protocol message marshalled into a pooled buffer.
 */
public class HPMarshaller extends Marshallable {

    /** Marshalls into buff and returns the bytes. */
    public byte[] HPmarshall(IMshBuffer buff) {
        ByteBuffer buf = buff.getByteBuffer();
        buf.clear();
        marshall(buf);
        return marshall();
    }

    /** Appends the fields pushed so far to buff. */
    public void pushMarshallable(IMshBuffer buff) {
        byte[] data = marshall();
        ByteBuffer buf = buff.getByteBuffer();
        if (buf != mBuffer) {
            buf.put(data);
        }
    }

    /** Pops the following fields from buff. */
    public void popMarshallable(IMshBuffer buff) {
        mBuffer = buff.getByteBuffer().order(java.nio.ByteOrder.LITTLE_ENDIAN);
    }
}
