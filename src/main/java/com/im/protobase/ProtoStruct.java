package com.im.protobase;

import java.nio.ByteBuffer;

/**
 * A structure read from the buffer of the message that holds it.
 */
public class ProtoStruct extends Marshallable {

    public void readFrom(ByteBuffer data) {
        unmarshall(data);
    }

    @Override
    public void unmarshall(ByteBuffer data) {
        super.unmarshall(data);
    }
}
