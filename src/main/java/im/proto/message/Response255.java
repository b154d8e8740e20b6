/*
 * Decodes message 255: type, version and count as ints, then a list of UnitStatus items; count is
 * stored as read, separately from the list that follows it.
 */
package im.proto.message;

import net.renvatec.UnitStatus;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;

public class Response255 extends BaseMessage {
	public int type;
	public int version;
	public int count;
	public Collection<UnitStatus> items;
	
	public Response255() {
		msgId = 255;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		type = this.readInt();
		version = this.readInt();
		count = this.readInt();
		items = (ArrayList<UnitStatus>) readList(ArrayList.class, UnitStatus.class);
	}
}
