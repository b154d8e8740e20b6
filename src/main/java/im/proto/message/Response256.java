/*
 * Decodes message 256 as an int type followed by a list of UnitStatus entries, read through
 * readList and held as an ArrayList.
 */
package im.proto.message;

import net.renvatec.UnitStatus;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;

public class Response256 extends BaseMessage {
	public int type;
	public Collection<UnitStatus> items;
	public Response256() {
		msgId = 256;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		type = this.readInt();
		items = (ArrayList<UnitStatus>) readList(ArrayList.class, UnitStatus.class);
	}
}
