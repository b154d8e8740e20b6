package com.yy.mobile.yyprotocol.core;

/**
 * A holder of packet bytes.
 */
public class ByteString {

    private byte[] bytes;

    public ByteString() {
        this.bytes = new byte[0];
    }

    public ByteString(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }
}
