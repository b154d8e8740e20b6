/*
 * Outgoing message with opcode 110 carrying two Integers, written in order; if either is null,
 * encode throws NullPointerException at intValue.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class SendIntegerPairPacket extends DefaultMessage {

	public Integer first, second;
	
	public SendIntegerPairPacket (Integer first, Integer second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public byte[] encode () {
		writeInt(first.intValue());
		writeInt(second.intValue());
		return super.encode();
	}

	@Override
	public int opcode() {
		return 110;
	}
}
