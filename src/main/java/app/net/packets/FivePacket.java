/*
 * Decodes message 148 into five int fields, filled in declaration order by successive readInt
 * calls after super.decode takes the payload.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class FivePacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	public int slot;
	
	public FivePacket () {
		msgId = 148;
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
