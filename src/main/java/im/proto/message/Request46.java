/*
 * Builds message 46: encode writes the int seq as its only payload, then returns super.encode()'s
 * bytes.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request46 extends DefaultMessage {
	public int seq;
	
	public Request46(int seq) {
		this.seq = seq;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(seq);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 46;
	}

}
