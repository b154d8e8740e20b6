/*
 * Outgoing message with opcode 57; encode writes one int, then returns the bytes from
 * super.encode.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class SendIntOnlyPacket extends DefaultMessage {

	public int code;
	
	public SendIntOnlyPacket (int code) {
		this.code = code;
	}
	
	@Override
	public byte[] encode () {
		writeInt(code);
		return super.encode();
	}

	@Override
	public int opcode() {
		return 57;
	}
}
