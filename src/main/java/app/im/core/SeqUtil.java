/*
 * Converts between 32-bit ints and their unsigned long values, for example -1 and 4294967295.
 */
package app.im.core;

public class SeqUtil {
	// 0xffffffff
	public static long maxUnsignedInt(){
		return unsignedLong(-1);
	}
	
	// 将uid转换为idl的jni可接收的int格式, 如果uid无符号int表示值超过32位容量, 则返回-1
	public static int uidToInt(long uid) {
		// In-range values are narrowed by the cast, so 3000000000 becomes -1294967296.
		if(uid > maxUnsignedInt() || uid < 0) return -1;
		return (int) (uid & 0xFFFFFFFF); //(int)uid
	}
	
	public static long intToUid(int uid) {
		// Rebuilds the unsigned value without sign extension; an odd value regains its low bit, so
		// -1 gives 4294967295.
		long l = ((long) (uid >>> 1)) << 1;
		if(uid % 2 != 0) l++;
		return l;
	}
	
	public static long unsignedLong(int value){
		return value & 0x00000000ffffffffL;
	}
}
