/*
 * Outgoing message with opcode 114 carrying one Integer; a null code makes encode throw
 * NullPointerException.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class SendIntegerPacket extends DefaultMessage {

	public Integer code;
	
	public SendIntegerPacket (Integer code) {
		this.code = code;
	}
	
	@Override
	public byte[] encode () {
		writeInt(code.intValue());
		return super.encode();
	}

	@Override
	public int opcode() {
		return 114;
	}
}
