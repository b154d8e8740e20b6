package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request260 extends DefaultMessage {
	int first;
	int second;
	
	/**
	 * The parameters are taken as first and second, but the encoder writes second before first.
	 */
	public Request260(int first, int second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public byte[] encode() {
		// the second value goes on the wire before the first
		this.writeInt(second);
		this.writeInt(first);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 260;
	}

}
