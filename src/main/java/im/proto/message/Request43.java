/*
 * Builds message 43: encode writes kind as an int, then text with writeShortString rather than
 * writeString, and returns super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request43 extends DefaultMessage {

	public int kind;
	public String text;
	
	public Request43(int kind, String text) {
		this.kind = kind;
		this.text = text;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(kind);
		this.writeShortString(text);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 43;
	}

}
