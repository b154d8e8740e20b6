package com.im.protobase;

/**
 * A structure nested in IM packets: marshall/unmarshall work on the enclosing packet's buffer.
 */
public class ProtoMessage extends Marshallable {
}
