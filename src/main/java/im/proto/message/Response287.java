/*
 * Decodes message 287, which carries a single int read into code.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response287 extends BaseMessage {

	public int code;
	
	public Response287(){
		msgId = 287;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		code = this.readInt();
	}
}
