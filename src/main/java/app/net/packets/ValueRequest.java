/*
 * Encodes request 72 as two ints, first then second, the same layout as request 124.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class ValueRequest extends DefaultMessage {
	int first;
	int second;
	
	public ValueRequest(int first, int second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public byte[] encode() {

		 writeInt(first);
		 writeInt(second);

		return super.encode();
	}

	@Override
	public int getMsgId() {
		return 72;
	}

}
