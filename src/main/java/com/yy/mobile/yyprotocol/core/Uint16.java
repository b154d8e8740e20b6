package com.yy.mobile.yyprotocol.core;

/**
 * An unsigned 16-bit value of the protocol, held in an int so that it stays non-negative.
 */
public class Uint16 extends Number implements Comparable<Uint16> {

    private static final long serialVersionUID = 1L;

    private final int v;

    public Uint16(int value) {
        this.v = (int) (value & 0xFFFFL);
    }

    public Uint16(long value) {
        this.v = (int) (value & 0xFFFFL);
    }

    public Uint16(String number) {
        this(Long.parseLong(number));
    }

    public static Uint16 toUInt(int value) {
        return new Uint16(value);
    }

    @Override
    public int compareTo(Uint16 other) {
        return Integer.compare(v, other.v);
    }

    @Override
    public int intValue() {
        return v;
    }

    @Override
    public long longValue() {
        return v;
    }

    @Override
    public float floatValue() {
        return v;
    }

    @Override
    public double doubleValue() {
        return v;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Uint16 && (((Uint16) obj).v == v);
    }

    @Override
    public int hashCode() {
        return v;
    }

    @Override
    public String toString() {
        return Integer.toString(v);
    }
}
