package com.im.protobase;

import java.nio.ByteBuffer;

/**
 * A structure read from the buffer of the message that holds it; subclasses read their fields in
 * readFrom.
 */
public class ProtoStruct extends Marshallable {

    public void readFrom(ByteBuffer data) {
        super.unmarshall(data);
    }

    /** Read as an element of a collection or map: the same as readFrom. */
    @Override
    public void unmarshall(ByteBuffer data) {
        readFrom(data);
    }
}
