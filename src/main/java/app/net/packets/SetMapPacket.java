/*
 * Decodes message 121 as two boxed ints, a stamp converted by SeqUtil.unsignedLong, an int flag,
 * and a map from int to IdSetMessage. It then reads two int sets, and each one becomes a HashSet
 * of longs through SeqUtil.unsignedLong.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import net.renvatec.IdSetMessage;
import app.im.protocol.BaseMessage;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SetMapPacket extends BaseMessage {
	public Integer level, rank;
	public Long stamp;
	public Integer flags;
	public Map<Integer, IdSetMessage> table;
	public Set<Long> keys;
	public Set<Long> values;
	
	public SetMapPacket () {
		msgId = 121;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		level = readInt();
		rank = readInt();
		stamp = SeqUtil.unsignedLong(readInt());
		flags = readInt();

		// The map is stored exactly as readMap returns it.
		table = readMap(Integer.class, IdSetMessage.class);

		// The cast needs readCollection to return a Set; the HashSet gives no ordering.
		Set<Integer> s = (Set) readCollection(Set.class, Integer.class);
		keys = new HashSet<>();
		for (Iterator<Integer> it = s.iterator(); it.hasNext(); ) {
			Integer e = it.next();
			long x = SeqUtil.unsignedLong(e);
			keys.add(x);
		}
		// s is reused for the second set, which fills values.
		s = (Set) readCollection(Set.class, Integer.class);
		values = new HashSet<>();
		for (Iterator<Integer> it = s.iterator(); it.hasNext(); ) {
			Integer e = it.next();
			long x = SeqUtil.unsignedLong(e);
			values.add(x);
		}
	}
}
