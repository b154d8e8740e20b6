/*
 * Decodes message 119 as an int, a byte, then an int-to-int map. Each key passes through
 * SeqUtil.unsignedLong into a TreeMap, so table iterates in ascending long-key order.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class LongIntMapPacket extends BaseMessage {

	public int width;
	public byte mode;
	public Map<Long, Integer> table;

	public LongIntMapPacket() {
		msgId = 119;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();

		mode = readByte();
		Map<Integer, Integer> t = readMap(Integer.class, Integer.class);
		// Only the keys are converted; each value is copied across unchanged.
		table = new TreeMap<Long, Integer>();
		for (Iterator<Entry<Integer, Integer>> it = t.entrySet().iterator(); it
				.hasNext();) {
			Entry<Integer, Integer> entry = it.next();
			table.put(SeqUtil.unsignedLong(entry.getKey()),
					entry.getValue());
		}
	}

}
