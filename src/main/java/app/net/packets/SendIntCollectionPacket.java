/*
 * Outgoing message with opcode 52; encode writes the int code first, then the Integer collection,
 * and returns the bytes from super.encode.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;
import java.util.Collection;

public class SendIntCollectionPacket extends DefaultMessage {

	int code;
	Collection<Integer> values;
	
	public SendIntCollectionPacket (int code, Collection<Integer> values) {
		this.code = code;
		this.values = values;
	}
	
	@Override
	public byte[] encode () {
		writeInt(code);
		writeCollection(values, Integer.class);
		return super.encode();
	}

	@Override
	public int opcode() {
		return 52;
	}
}
