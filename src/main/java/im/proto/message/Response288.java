/*
 * Decodes message 288 as an int code followed by a single byte flag.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response288 extends BaseMessage {

	public int code;
	public byte flag;
	
	public Response288(){
		msgId = 288;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		code = this.readInt();
		flag = this.readByte();
	}
}
