/*
 * Decodes message 132 into five int fields and then one byte, each filled by successive reads in
 * declaration order after super.decode takes the payload.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class ByteTailPacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	public int slot;
	public byte mode;
	
	public ByteTailPacket () {
		msgId = 132;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		flags = readInt();
		slot = readInt();
		mode = readByte();
	}
}
