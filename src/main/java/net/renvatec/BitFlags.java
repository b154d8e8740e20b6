package net.renvatec;

/**
 * Holds single-bit Short masks, each value double the previous, so they can be OR-combined: FLAG_1
 * | FLAG_4 gives 5, and FLAG_1024 is 0x400.
 */
public interface BitFlags
{
	public Short FLAG_1 = (short)0x1;
	public Short FLAG_2 = (short)0x2;
	public Short FLAG_4 = (short)0x4;
	public Short FLAG_8 = (short)0x8;
	public Short FLAG_16 = (short)0x10;
	public Short FLAG_32 = (short)0x20;
	public Short FLAG_64 = (short)0x40;
	public Short FLAG_128 = (short)0x80;
	public Short FLAG_256 = (short)0x100;
	public Short FLAG_512 = (short)0x200;
	public Short FLAG_1024 = (short)0x400;
}
