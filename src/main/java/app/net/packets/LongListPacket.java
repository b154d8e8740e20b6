/*
 * Decodes message 187 as two ints, a stamp converted by SeqUtil.unsignedLong, one int flag, then
 * an int collection that becomes a new list of longs.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LongListPacket extends BaseMessage {

	public int width;
	public int height;
	public long stamp;
	public int flags;
	public Collection<Long> entries;

	public LongListPacket() {
		msgId = 187;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		stamp = SeqUtil.unsignedLong(readInt());
		flags = readInt();

		ArrayList<Integer> t = (ArrayList) readCollection(
				ArrayList.class, Integer.class);
		entries = new ArrayList<>();
		for (Iterator<Integer> it = t.iterator(); it.hasNext();) {
			// Unboxing widens the Integer to long and the int cast restores it exactly, for
			// example -1 becomes -1L, then -1 again.
			long entry = it.next();
			entries.add(SeqUtil.unsignedLong((int) entry));
		}
	}

}
