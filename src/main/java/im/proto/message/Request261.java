/*
 * Builds message 261: encode writes the int kind, then the levels map through writeMap with Byte
 * as the value class, then returns super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

import java.util.Map;

public class Request261 extends DefaultMessage {
	int kind;
	Map<Integer, Byte> levels;
	
	public Request261(int kind, Map<Integer, Byte> levels) {
		this.kind = kind;
		this.levels = levels;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(kind);
		this.writeMap(levels, Byte.class);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 261;
	}

}
