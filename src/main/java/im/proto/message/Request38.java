/*
 * Builds message 38: encode writes the single int value, then returns the bytes from
 * super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request38 extends DefaultMessage {
	public int value;
	public Request38(int value) {
		this.value = value;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(value);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 38;
	}

}
