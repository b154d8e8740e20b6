/*
 * Decodes message 5: an int type followed by three utf-8 strings, read in order into name, desc
 * and extra.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response5 extends BaseMessage {

	public int type;
	public String name;
	public String desc;
	public String extra;
	
	public Response5() {
		msgId = 5;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.name = readString("utf-8");
		this.desc = readString("utf-8");
		this.extra = readString("utf-8");
	}
}
