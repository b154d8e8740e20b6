/*
 * Outgoing message with opcode 117; encode writes first and then second as ints before
 * super.encode builds the bytes.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class SendIntPairPacket extends DefaultMessage {

	public int first, second;
	
	public SendIntPairPacket (int first, int second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public byte[] encode () {
		writeInt(first);
		writeInt(second);
		return super.encode();
	}

	@Override
	public int opcode() {
		return 117;
	}
}
