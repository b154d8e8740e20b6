/*
 * Decodes message 8 as an int type, a single byte kind, and name read as a utf-8 string.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response8 extends BaseMessage {
	
	public int type;
	public byte kind;
	public String name;
	
	public Response8() {
		msgId = 8;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.kind = readByte();
		this.name = readString("utf-8");
	}
}
