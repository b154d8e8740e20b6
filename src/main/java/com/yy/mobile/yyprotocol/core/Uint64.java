package com.yy.mobile.yyprotocol.core;

import java.math.BigInteger;

/**
 * An unsigned 64-bit value of the protocol. The bits are held in a long; it prints and compares
 * as unsigned.
 */
public class Uint64 extends Number implements Comparable<Uint64> {

    private static final long serialVersionUID = 1L;

    private final long v;

    public Uint64(int value) {
        this.v = value & 0xFFFFFFFFL;
    }

    public Uint64(long value) {
        this.v = value;
    }

    public Uint64(String number) {
        this.v = new BigInteger(number).longValue();
    }

    public static Uint64 toUInt(long value) {
        return new Uint64(value);
    }

    @Override
    public int compareTo(Uint64 other) {
        return Long.compareUnsigned(v, other.v);
    }

    @Override
    public int intValue() {
        return (int) v;
    }

    @Override
    public long longValue() {
        return v;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public double doubleValue() {
        return v >= 0 ? v : new BigInteger(Long.toUnsignedString(v)).doubleValue();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Uint64 && ((Uint64) obj).v == v;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(v);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(v);
    }
}
