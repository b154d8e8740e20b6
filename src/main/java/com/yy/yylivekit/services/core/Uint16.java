package com.yy.yylivekit.services.core;

/**
 * A 16-bit unsigned value of the wire format.
 */
public class Uint16 {
    private final short value;

    public Uint16(int value) {
        this.value = (short) value;
    }

    public short shortValue() {
        return value;
    }

    public int intValue() {
        return value & 0xFFFF;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint16 && ((Uint16) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(intValue());
    }
}
