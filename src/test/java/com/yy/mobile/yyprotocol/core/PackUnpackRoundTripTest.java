package com.yy.mobile.yyprotocol.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Pack writes, Unpack reads the same fields back; a packet cut short raises UnpackException. */
public class PackUnpackRoundTripTest {

    @Test
    public void uint32Uint64AndStringRoundTrip() {
        byte[] bytes = new Pack().push(new Uint32(0xFFFFFFF0L)).push(new Uint64(1L << 40)).push("\u540d\u5b57x").toBytes();

        Unpack in = new Unpack(bytes);
        assertEquals(0xFFFFFFF0L, in.popUint32().longValue());
        assertEquals(1L << 40, in.popUint64().longValue());
        assertEquals("\u540d\u5b57x", in.popString());
        assertEquals(0, in.size());
    }

    @Test(expected = UnpackException.class)
    public void truncatedPacketRaisesUnpackException() {
        byte[] bytes = new Pack().push("abc").toBytes();
        new Unpack(bytes, 0, bytes.length - 1).popString();
    }
}
