/*
 * Wraps one decoded RowDataImp and answers typed lookups by integer key, each reading its own map
 * on that object and falling back to a fixed default when the key is absent.
 */
package com.bratevik.db.impl;

import com.bratevik.db.IRow;

import java.util.Map;

public class RowImpl implements IRow {

    private RowDataImp mData = null;

    public RowImpl(RowDataImp data) {
        mData = data;
    }

    @Override
    public byte[] getBlob(int key) {
        byte[] v;
        Map<Integer, byte[]> map = mData.mBlobVal;
        if (map.containsKey(key)) {
            v = map.get(key);
        } else {
            // A missing key yields a fresh one-element array holding zero, not an empty array or
            // null.
            byte defaultVal = 0;
            v = new byte[] { defaultVal };
        }
        return v;
    }

    @Override
    public boolean getBool(int key) {
        // Absent keys read as false, as 0 for the integer getters and as an empty string for
        // getString, so callers cannot tell a missing field from a stored default.
        Map<Integer, Boolean> map = mData.mBoolVal;
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return false;
        }
    }

    @Override
    public int getInt32(int key) {
        Map<Integer, Integer> map = mData.mInt32Val;
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return 0;
        }
    }

    @Override
    public byte getByte(int key) {
        Map<Integer, Byte> map = mData.mInt8Val;
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return 0;
        }
    }

    @Override
    public String getString(int key) {
        Map<Integer, String> map = mData.mStrVal;
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return "";
        }
    }

    @Override
    public void dump() {
        System.out.println(mData.mInt32Val);

        System.out.println(mData.mBoolVal);

        System.out.println(mData.mInt8Val);

        System.out.println(mData.mStrVal);
    }

}
