/*
 * Outgoing message with opcode 125; encode writes the int code and then the text before
 * super.encode.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class SendIntStringPacket extends DefaultMessage {

	int code;
	String text;
	
	public SendIntStringPacket (int code, String text) {
		this.code = code;
		this.text = text;
	}
	
	@Override
	public byte[] encode () {
		writeInt(code);
		writeString(text);
		return super.encode();
	}

	@Override
	public int opcode() {
		return 125;
	}
}
