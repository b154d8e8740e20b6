/*
 * Decodes message 20 as an int type, a boolean flag and an int value, read in that order.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response20 extends BaseMessage {
	public int type;
	public boolean flag;
	public int value;
	
	public Response20() {
		msgId = 20;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.flag = readBoolean();
		this.value = readInt();
	}
}
