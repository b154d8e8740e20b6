/*
 * Decodes message 140 into boxed fields: two ints, a stamp converted by SeqUtil.unsignedLong, and
 * an int flag. It then reads an int-to-int map whose keys become longs.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class TreeMapPacket extends BaseMessage {
	public Integer level, rank;
	public Long stamp;
	public Integer flags;
	public Map<Long, Integer> table;

	public TreeMapPacket() {
		msgId = 140;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		level = readInt();
		rank = readInt();
		stamp = SeqUtil.unsignedLong(readInt());
		flags = readInt();

		Map<Integer, Integer> t = readMap(Integer.class, Integer.class);
		// The TreeMap keeps table in ascending long-key order; values are copied unchanged.
		table = new TreeMap<>();
		for (Iterator<Entry<Integer, Integer>> it = t.entrySet().iterator(); it
				.hasNext();) {
			Entry<Integer, Integer> entry = it.next();
			table.put(SeqUtil.unsignedLong(entry.getKey()),
					entry.getValue());
		}
	}

}
