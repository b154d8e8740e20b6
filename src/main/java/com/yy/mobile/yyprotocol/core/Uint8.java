package com.yy.mobile.yyprotocol.core;

/**
 * An unsigned 8-bit value of the protocol, held in an int so that it stays non-negative.
 */
public class Uint8 extends Number implements Comparable<Uint8> {

    private static final long serialVersionUID = 1L;

    private final int v;

    public Uint8(int value) {
        this.v = (int) (value & 0xFFL);
    }

    public Uint8(long value) {
        this.v = (int) (value & 0xFFL);
    }

    public Uint8(String number) {
        this(Long.parseLong(number));
    }

    public static Uint8 toUInt(int value) {
        return new Uint8(value);
    }

    @Override
    public int compareTo(Uint8 other) {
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
        return obj instanceof Uint8 && (((Uint8) obj).v == v);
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
