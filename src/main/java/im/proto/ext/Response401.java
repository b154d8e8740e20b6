/*
 * Decodes message 401 as four ints (type, version, mode and flags), followed by text read with
 * readString's default form.
 */
package im.proto.ext;

import app.im.protocol.BaseMessage;

public class Response401 extends BaseMessage {
	public int type;
	public int version;
	public int mode;
	public int flags;
	public String text;
	
	public Response401() {
		msgId = 401;
	}
	
	@Override
	public void decode(byte []data) {
		super.decode(data);
		type = this.readInt();
		version = this.readInt();
		mode = this.readInt();
		flags = this.readInt();
		text = this.readString();
	}
}
