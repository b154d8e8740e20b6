/*
 * Holds an unsigned 32-bit value in a long so it can be compared, hashed and printed as a
 * non-negative number. The int constructor and toUInt(int) turn a negative int into its unsigned
 * value; the long and String constructors store the value they are given.
 */
package com.yy.mobile.yyprotocol.core;

public class Uint32 extends Number implements Comparable<Uint32> {

    private static final long serialVersionUID = 2512773791709683898L;
    private long v;

    public Uint32(int value){
        // Integer.MIN_VALUE is 1 followed by 31 zeros in binary, which parses as 2147483648.
        if(value<0){
            String s=Integer.toBinaryString(value);
            long r=Long.valueOf(s,2);
            this.v=r;
        }else{
            this.v=value;
        }
    }

    public Uint32(long value){
        this.v=value;
    }
    public Uint32(String number)  {
        this.v = Long.valueOf(number);
    }

    public static Uint32 toUInt(int val){
        return new Uint32(val);
    }

    public static Uint32 toUInt(long val){
        return new Uint32(val);
    }
    @Override
    public int compareTo(Uint32 other) {
        // Ordering is on the stored long, so 4294967295 from toUInt(-1) sorts above 1, not below
        // it.
        return Long.compare(this.v, other.longValue());
    }
    @Override
    public double doubleValue() {
        return (double)this.v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class check means a Uint32 never equals an Int64 or Long holding the same
        // number.
        if (getClass() != obj.getClass())
            return false;
        Uint32 other = (Uint32) obj;
        if (v != other.v)
            return false;
        return true;
    }

    @Override
    public float floatValue() {
        return (float) this.v;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (v ^ (v >>> 32));
        return result;
    }

    @Override
    public int intValue() {
        // Narrowing gives back the original bit pattern: 4294967295 returns -1.
        return (int) this.v;
    }

    @Override
    public long longValue() {
        return this.v;
    }

    @Override
    public String toString() {
        return Long.toString(this.v);
    }

}
