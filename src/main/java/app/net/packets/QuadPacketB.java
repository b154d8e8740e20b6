/*
 * Decodes message 98 into four int fields, read in declaration order after super.decode takes the
 * payload.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class QuadPacketB extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	
	public QuadPacketB () {
		msgId = 98;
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
