/*
 * Decodes message 150 into five int fields, read in declaration order after super.decode takes the
 * payload.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class RangePacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	public int slot;
	
	public RangePacket () {
		msgId = 150;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		flags = readInt();
		slot = readInt();
	}
}
