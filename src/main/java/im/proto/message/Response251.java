/*
 * Decodes message 251: type and version as ints, then an Integer list; each element is passed
 * through SeqUtil.unsignedLong and collected, in order, into the new uids list.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;

public class Response251 extends BaseMessage{

	public int type;
	public int version;
	public ArrayList<Long> uids;
	
	public Response251(){
		msgId = 251;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		type = this.readInt();
		version = this.readInt();
		ArrayList<Integer> uids_temp = (ArrayList<Integer>) this.readList(ArrayList.class, Integer.class);
		uids = new ArrayList<Long>();
		for(Integer value : uids_temp){
			uids.add(SeqUtil.unsignedLong(value));
		}
	}
}
