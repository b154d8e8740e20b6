/*
 * Decodes message 269: type and version as ints, then an Integer list; each element is converted
 * with SeqUtil.unsignedLong and appended, in order, to a fresh uids list.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;

public class Response269 extends BaseMessage {

	public int type;
	public int version;
	public Collection<Long> uids;
	
	public Response269() {
		msgId = 269;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		type = this.readInt();
		version = this.readInt();
		this.uids = new ArrayList<Long>();
		ArrayList<Integer> mUids = (ArrayList<Integer>) readList(ArrayList.class, Integer.class);
		for (Integer uid : mUids) {
			uids.add(SeqUtil.unsignedLong(uid));
		}
	}
}
