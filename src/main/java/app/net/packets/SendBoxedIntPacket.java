/*
 * Outgoing message with opcode 151; encode writes the boxed code before super.encode produces the
 * bytes.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class SendBoxedIntPacket extends DefaultMessage {

	public Integer code;
	
	public SendBoxedIntPacket (int code) {
		this.code = code;
	}
	
	@Override
	public byte[] encode () {
		writeInt(code.intValue());
		return super.encode();
	}

	@Override
	public int opcode() {
		return 151;
	}
}
