/*
 * Decodes message 120 as four boxed ints, a map from int to IdSetMessage, and then two int sets.
 * Each set is converted through SeqUtil.unsignedLong into a HashSet of longs, with keys read
 * before values.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import net.renvatec.IdSetMessage;
import app.im.protocol.BaseMessage;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapSetPacket extends BaseMessage {
	public Integer level, rank;
	public Integer depth;
	public Integer flags;
	public Map<Integer, IdSetMessage> table;
	public Set<Long> keys;
	public Set<Long> values;
	
	public MapSetPacket () {
		msgId = 120;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		level = readInt();
		rank = readInt();
		depth = readInt();
		flags = readInt();

		// The map is taken as readMap returns it, with no key conversion.
		table = readMap(Integer.class, IdSetMessage.class);

		// The cast needs readCollection to return a Set; the resulting HashSet has no defined
		// iteration order.
		Set<Integer> s = (Set) readCollection(Set.class, Integer.class);
		keys = new HashSet<Long>();
		for (Iterator<Integer> it = s.iterator(); it.hasNext(); ) {
			Integer e = it.next();
			long x = SeqUtil.unsignedLong(e);
			keys.add(x);
		}
		// s is reused for the second set, which fills values.
		s = (Set) readCollection(Set.class, Integer.class);
		values = new HashSet<Long>();
		for (Iterator<Integer> it = s.iterator(); it.hasNext(); ) {
			Integer e = it.next();
			long x = SeqUtil.unsignedLong(e);
			values.add(x);
		}
	}
}
