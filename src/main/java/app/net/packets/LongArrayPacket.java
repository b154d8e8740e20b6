/*
 * Decodes message 107 as two ints, an int stamp turned into a long by SeqUtil.unsignedLong, then a
 * collection of ints converted the same way.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Iterator;

public class LongArrayPacket extends BaseMessage {

	public int width;
	public int height;
	public long stamp;
	public ArrayList<Long> entries;

	public LongArrayPacket() {
		msgId = 107;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		stamp = SeqUtil.unsignedLong(readInt());

		// The cast needs readCollection to return an ArrayList; entries is a new list that keeps
		// the read order.
		ArrayList<Integer> t = (ArrayList) readCollection(ArrayList.class,
				Integer.class);
		entries = new ArrayList<>();
		for (Iterator<Integer> it = t.iterator(); it.hasNext();) {
			int entry = it.next();
			entries.add(SeqUtil.unsignedLong(entry));
		}
	}
}
