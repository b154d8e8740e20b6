package com.bratevik.db.impl;

import com.bratevik.base.Marshallable;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the data cache as the native SDK returns it: the ints, bools, bytes, strings and
 * blobs of the row by column, each as a count and then column and value pairs.
 */
public class RowDataImp extends Marshallable {
    public Map<Integer, Integer> mInt32Val = new HashMap<Integer, Integer>();
    public Map<Integer, Boolean> mBoolVal = new HashMap<Integer, Boolean>();
    public Map<Integer, Byte> mInt8Val = new HashMap<Integer, Byte>();
    public Map<Integer, String> mStrVal = new HashMap<Integer, String>();
    public Map<Integer, byte[]> mBlobVal = new HashMap<Integer, byte[]>();

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        popRow();
    }

    /** Reads the row at the buffer's position. */
    void popRow() {
        int n = popInt();
        for (int i = 0; i < n; i++) mInt32Val.put(popInt(), popInt());
        n = popInt();
        for (int i = 0; i < n; i++) mBoolVal.put(popInt(), popBool());
        n = popInt();
        for (int i = 0; i < n; i++) mInt8Val.put(popInt(), popByte());
        n = popInt();
        for (int i = 0; i < n; i++) mStrVal.put(popInt(), popString16UTF8());
        n = popInt();
        for (int i = 0; i < n; i++) mBlobVal.put(popInt(), popBytes32());
    }

    /** Reads the row at buf's position, moving it past the row. */
    void readFrom(java.nio.ByteBuffer buf) {
        mBuffer = buf;
        popRow();
    }
}
