/*
 * Decodes message 6 as an int type, a single byte kind, and name read as a utf-8 string.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response6 extends BaseMessage {
	
	public int type;
	public byte kind;
	public String name;
	
	public Response6() {
		msgId = 6;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.kind = readByte();
		this.name = readString("utf-8");
	}
}
