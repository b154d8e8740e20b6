/*
 * Decodes message 290: type and version as ints, then an Integer list whose elements each become a
 * Long through SeqUtil.unsignedLong, collected into uids.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;

public class Response290 extends BaseMessage {
	
	public int type;
	public int version;
	public Collection<Long> uids;
	public int flags;
	
	public Response290() {
		msgId = 290;
	}

	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		ArrayList<Integer> tmpuids = (ArrayList<Integer>) readList(ArrayList.class, Integer.class);
		this.uids = new ArrayList<Long>();
		for (Integer value : tmpuids) {
			uids.add(SeqUtil.unsignedLong(value));
		}
		// flags follows the list in the payload, so it can only be read once the whole list has
		// been consumed.
		this.flags = readInt();
	}
}
