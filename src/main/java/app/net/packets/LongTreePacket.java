/*
 * Decodes message 162 as two ints, a stamp converted by SeqUtil.unsignedLong, an int collection,
 * then an int-to-int map. Every int element and every map key passes through SeqUtil.unsignedLong,
 * so the collection must be read before the map.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class LongTreePacket extends BaseMessage {

	public int width;
	public int height;
	public long stamp;
	public Collection<Long> entries;
	public Map<Long, Integer> table;
	public int tick;

	public LongTreePacket() {
		msgId = 162;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		stamp = SeqUtil.unsignedLong(readInt());

		ArrayList<Integer> t;

		// The cast needs readCollection to return an ArrayList; entries keeps the read order.
		t = (ArrayList) readCollection(ArrayList.class, Integer.class);
		entries = new ArrayList<>();
		for (Iterator<Integer> it = t.iterator(); it.hasNext();) {
			int entry = it.next();
			entries.add(SeqUtil.unsignedLong(entry));
		}

		Map<Integer, Integer> tt = readMap(Integer.class,
				Integer.class);
		// The TreeMap sorts table by long key; each value is copied unchanged.
		table = new TreeMap<Long, Integer>();
		for (Iterator<Entry<Integer, Integer>> it = tt.entrySet()
				.iterator(); it.hasNext();) {
			Entry<Integer, Integer> entry = it.next();
			table.put(SeqUtil.unsignedLong(entry.getKey()),
					entry.getValue());
		}
	}

}
