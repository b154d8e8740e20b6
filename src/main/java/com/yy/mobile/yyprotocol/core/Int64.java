/*
 * Wraps a long as a Number, with equality, hashing and ordering all on that long. An int passed in
 * is read as unsigned 32 bits, so negative ints become values from 2^31 to 2^32-1; longs and
 * decimal strings are kept as they are.
 */
package com.yy.mobile.yyprotocol.core;

public class Int64 extends Number implements Comparable<Int64> {

	private static final long serialVersionUID = 2512773791709683899L;

	/**
	 * Same as the constructors: an int is read as unsigned 32 bits, a long is kept as it is.
	 */
	public static Int64 toUInt(int val){
		return new Int64(val);
	}
	public static Int64 toUInt(long val){
		return new Int64(val);
	}
	private long v;
	public Int64(String number)  {
		// Long.valueOf throws NumberFormatException for a null or non-decimal string.
		this.v = Long.valueOf(number);

	}
	public Int64(int value){
		// For -1, toBinaryString gives 32 ones, which parse in base 2 as 4294967295, the same as
		// value & 0xFFFFFFFFL.
		if(value<0){
			String s=Integer.toBinaryString(value);
			long r=Long.valueOf(s,2);
			this.v=r;
		}else{
			this.v=value;
		}
		
		
	}
	public Int64(long value){
		this.v=value;
	}

	@Override
	public double doubleValue() {

		return (double)this.v
				;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Int64 other = (Int64) obj;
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
		// Folds the high and low 32 bits together, as Long.hashCode does, so equal values hash
		// alike.
		result = prime * result + (int) (v ^ (v >>> 32));
		return result;
	}

	@Override
	public int intValue() {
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

	@Override
	public int compareTo(Int64 o) {		
		return Long.compare(this.v, o.longValue());
	}

	
	

}
