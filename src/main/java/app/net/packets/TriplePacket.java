/*
 * Decodes message 86 into three int fields, read in declaration order.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class TriplePacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	
	public TriplePacket () {
		msgId = 86;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
	}
}
