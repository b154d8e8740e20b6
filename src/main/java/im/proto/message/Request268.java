/*
 * Builds message 268: encode writes kind as an int, then ids as a list of Integer via writeList,
 * and returns super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

import java.util.Collection;

public class Request268 extends DefaultMessage {
	Collection<Integer> ids;
	int kind;
	
	public Request268(int kind, Collection<Integer> ids) {
		this.ids = ids;
		this.kind = kind;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(kind);
		this.writeList(ids, Integer.class);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 268;
	}

}
