/*
 * Decodes message 15 as an int type followed by a boolean flag read with readBoolean.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response15 extends BaseMessage {
	
	public int type;
	public boolean flag;
	
	public Response15() {
		msgId = 15;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.flag = readBoolean();
	}
}
