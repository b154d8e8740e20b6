/*
 * Decodes message 30 as two ints, type and version, followed by name read as a utf-8 string.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response30 extends BaseMessage {
	public int type;
	public int version;
	public String name;
	
	public Response30() {
		msgId = 30;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		this.name = readString("utf-8");
	}
}
