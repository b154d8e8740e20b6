/*
 * Outgoing message with opcode 51; encode writes the supplied Integer collection with
 * writeCollection, then returns the bytes from super.encode.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;
import java.util.Collection;

public class SendCollectionPacket extends DefaultMessage {

	Collection<Integer> values;
	
	public SendCollectionPacket (Collection<Integer> values) {
		this.values = values;
	}
	
	@Override
	public byte[] encode () {
		writeCollection(values, Integer.class);
		return super.encode();
	}

	@Override
	public int opcode() {
		return 51;
	}
}
