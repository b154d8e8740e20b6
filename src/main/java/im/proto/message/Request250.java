/*
 * Builds message 250: encode writes the single int value, then returns the bytes from
 * super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request250 extends DefaultMessage {
	int value;
	public Request250(int value) {
		this.value = value;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(value);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 250;
	}

}
