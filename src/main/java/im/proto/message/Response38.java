/*
 * Decodes message 38, whose payload is one Integer list; each element is converted with
 * SeqUtil.unsignedLong and added, in order, to a new uids list.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;

public class Response38 extends BaseMessage {
	public ArrayList<Long> uids;
	
	public Response38() {
		msgId = 38;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		
		ArrayList<Integer> uids_temp = (ArrayList<Integer>) readList(ArrayList.class, Integer.class);
		this.uids = new ArrayList<Long>();
		for (Integer value : uids_temp) {
			this.uids.add(SeqUtil.unsignedLong(value));
		}
	}
}
