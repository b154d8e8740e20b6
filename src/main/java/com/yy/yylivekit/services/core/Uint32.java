package com.yy.yylivekit.services.core;

/**
 * A 32-bit unsigned value of the wire format.
 */
public class Uint32 {
    private final int value;

    public Uint32(int value) {
        this.value = value;
    }

    public Uint32(long value) {
        this.value = (int) value;
    }

    /**
     * The int's 32 bits read as unsigned, e.g. -1 is 4294967295.
     */
    public static Uint32 toUInt(int value) {
        return new Uint32(value);
    }

    public int intValue() {
        return value;
    }

    public long longValue() {
        return value & 0xFFFFFFFFL;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint32 && ((Uint32) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(longValue());
    }
}
