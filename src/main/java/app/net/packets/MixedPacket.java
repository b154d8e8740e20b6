/*
 * Decodes message 133 as an int, a boolean, four more ints, and a final byte; the boolean comes
 * second, so it breaks the run of ints.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class MixedPacket extends BaseMessage {
	public int width;
	public boolean enabled;
	public int depth;
	public int flags;
	public int slot;
	public int tick;
	public byte mode;
	
	public MixedPacket () {
		msgId = 133;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		enabled = readBoolean();
		depth = readInt();
		flags = readInt();
		slot = readInt();
		tick = readInt();
		mode = readByte();
	}
}
