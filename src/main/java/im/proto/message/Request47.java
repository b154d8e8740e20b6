/*
 * Builds message 47: encode writes name and then token with writeString, in that order, and
 * returns the bytes of super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request47 extends DefaultMessage {
	public String name;
	public String token;
	
	public Request47(String name, String token) {
		this.name = name;
		this.token = token;
	}
	
	@Override
	public byte[] encode() {
		this.writeString(name);
		this.writeString(token);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 47;
	}

}
