/*
 * Outgoing message with opcode 61 that adds no fields of its own.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class EmptyOpcodePacket extends DefaultMessage {
	
	@Override
	public int opcode() {
		return 61;
	}
}
