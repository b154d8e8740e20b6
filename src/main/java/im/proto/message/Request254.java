/*
 * Builds message 254 from two ints; encode writes first and then second, and returns the bytes
 * from super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request254 extends DefaultMessage {
	int second;
	int first;
	
	public Request254(int first, int second) {
		this.second = second;
		this.first = first;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(first);
		this.writeInt(second);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 254;
	}

}
