/*
 * Decodes message 136 as six ints followed by one boolean, each read in declaration order after
 * super.decode takes the payload.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class SixIntBoolPacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	public int slot;
	public int tick;
	public boolean enabled;
	
	public SixIntBoolPacket () {
		msgId = 136;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		flags = readInt();
		slot = readInt();
		tick = readInt();

		enabled = readBoolean();
	}
}
