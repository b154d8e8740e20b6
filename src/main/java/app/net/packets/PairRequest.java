/*
 * Encodes request 124 as two ints, first then second, written before super.encode() returns the
 * bytes.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class PairRequest extends DefaultMessage {
	int first;
	int second;
	
	public PairRequest(int first, int second) {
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
		return 124;
	}

}
