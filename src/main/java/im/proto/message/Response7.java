/*
 * Decodes message 7: three ints into type, version and flags, followed by a single byte read into
 * kind.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response7 extends BaseMessage {
	
	public int type;
	public int version;
	public int flags;
	public byte kind;
	
	public Response7() {
		msgId = 7;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		
		this.type = readInt();
		this.version = readInt();
		this.flags = readInt();
		this.kind = readByte();
	}
}
