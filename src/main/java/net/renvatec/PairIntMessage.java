/*
 * Decodes two signed ints in the order low, then high, keeping both as read.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class PairIntMessage extends ProtoMessage {
	public int low;
	public int high;

	@Override
	public void unmarshall(ByteBuffer data) {
		super.unmarshall(data);
		low = popInt();
		high = popInt();
	}
}
