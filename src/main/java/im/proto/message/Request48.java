/*
 * Builds message 48: encode writes key and then secret with writeString, in that order, and
 * returns the bytes of super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request48 extends DefaultMessage {
	public String key;
	public String secret;
	
	public Request48(String key, String secret) {
		this.key = key;
		this.secret = secret;
	}
	
	@Override
	public byte[] encode() {
		this.writeString(key);
		this.writeString(secret);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 48;
	}

}
