/*
 * Decodes message 61 into a single int field.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class SingleIntPacket extends BaseMessage {
	public int width;
	
	public SingleIntPacket () {
		msgId = 61;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
	}
}
