package com.yy.pushsvc.msg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.yy.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** PushSetTagReq on the wire: little-endian int, 2-byte-length bytes/string16, 4-byte collection count. */
public class PushSetTagReqWireTest {

    @Test
    public void marshalledFieldsReadBackInWireOrder() {
        PushSetTagReq req = new PushSetTagReq();
        req.mAppID = 0x01020304;
        req.mTicket = new byte[] {9};
        req.mTags = Arrays.asList("a", "bc");
        req.mAppend = true;
        req.mAppVer = "1.0";
        byte[] wire = req.marshall();

        assertArrayEquals(new byte[] {4, 3, 2, 1, 1, 0, 9, 2, 0, 0, 0, 1, 0, 'a'},
                Arrays.copyOf(wire, 14));
        Marshallable in = new Marshallable();
        in.unmarshall(wire);
        assertEquals(0x01020304, in.popInt());
        assertArrayEquals(new byte[] {9}, in.popBytes());
        assertEquals(req.mTags, in.popCollection(new ArrayList<String>(), String.class));
        assertEquals(true, in.popBool());
        assertEquals("1.0", in.popString16());
        assertEquals(false, in.hasRemainingBuffer());
    }
}
