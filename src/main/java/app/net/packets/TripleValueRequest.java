/*
 * Encodes request 74 as three ints in field order, written before super.encode() assembles the
 * returned bytes.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class TripleValueRequest extends DefaultMessage {
	int first;
	int second;
	int third;
	
	public TripleValueRequest(int first, int second, int third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	@Override
	public byte[] encode() {

		 writeInt(first);
		 writeInt(second);
		 
		 writeInt(third);

		return super.encode();
	}

	@Override
	public int getMsgId() {
		return 74;
	}

}
