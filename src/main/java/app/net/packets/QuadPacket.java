/*
 * Decodes message 63 into four int fields, read in declaration order after super.decode takes the
 * payload.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class QuadPacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	
	public QuadPacket () {
		msgId = 63;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		flags = readInt();
	}
}
