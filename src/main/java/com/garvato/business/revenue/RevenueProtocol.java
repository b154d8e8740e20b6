/*
 * Packet header codec on the base Marshallable buffer, in little-endian order. marshall takes the
 * bytes written so far, using the buffer position as the length, copies them out and reparses the
 * header from the copy, which refreshes mLen, mUri and mCode.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.bratevik.base.Marshallable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@DontProguardClass
public class RevenueProtocol extends Marshallable {
    private final static int CODE = 200;
    public final static long URI = 4041273699L;

    /**
     * head
     */
    private long mLen;
    protected long mUri;
    protected int mCode;

    public RevenueProtocol() {

    }

    @Override
    public byte[] marshall() {
        mLen = mBuffer.position();
        byte[] out = new byte[(int) mLen];
        mBuffer.position(0);
        mBuffer.get(out);
        unmarshall(out);
        return out;
    }

    @Override
    public void unmarshall(byte[] in) {
        int sz = in.length;

        // Input shorter than the 4+4+2 byte header is ignored, and the buffer and fields stay as
        // they were.
        if (sz < 10) {
            return;
        }

       // The buffer is replaced by one that wraps the input, so reads made after this continue
       // past the header.
       mBuffer = ByteBuffer.wrap(in);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);


        mLen = popInt2Long();
        mUri = popInt2Long();
        // The mask turns the signed short into the range 0..65535.
        mCode = popShort() & 0xFFFF;
    }
}
