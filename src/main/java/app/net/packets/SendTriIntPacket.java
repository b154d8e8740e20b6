/*
 * Outgoing message with opcode 126 carrying three Integers written as lead, middle, then tail; if
 * any of them is null, encode throws NullPointerException.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class SendTriIntPacket extends DefaultMessage {

	public Integer lead, middle, tail;
	
	public SendTriIntPacket (Integer lead, Integer middle,  Integer tail) {
		this.lead = lead;
		this.middle = middle;
		this.tail = tail;
	}
	
	@Override
	public byte[] encode () {
		writeInt(lead.intValue());
		writeInt(middle.intValue());
		writeInt(tail.intValue());
		return super.encode();
	}

	@Override
	public int opcode() {
		return 126;
	}
}
