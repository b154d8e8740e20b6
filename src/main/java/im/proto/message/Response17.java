/*
 * Decodes message 17 from four consecutive parts: two Integer lists, each copied into a Long list
 * through SeqUtil.unsignedLong, then a map of Integer to LongIdList, then a map of Integer to
 * String.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import net.renvatec.LongIdList;
import app.im.protocol.BaseMessage;
import com.im.protobase.Marshallable;

import java.util.ArrayList;
import java.util.Map;

public class Response17 extends BaseMessage {
	public ArrayList<Long> uids;
	public ArrayList<Long> sids;
	
	public Map<Integer, LongIdList> infos;
	public Map<Integer, String> names;
	
	public Response17() {
		msgId = 17;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		
		ArrayList<Integer> uids_temp = (ArrayList<Integer>) readList(ArrayList.class, Integer.class);
		this.uids = new ArrayList<Long>();
		for (Integer value : uids_temp) {
			this.uids.add(SeqUtil.unsignedLong(value));
		}

		ArrayList<Integer> sids_temp = (ArrayList<Integer>) readList(ArrayList.class, Integer.class);
		this.sids = new ArrayList<Long>();
		for (Integer value : sids_temp) {
			this.sids.add(SeqUtil.unsignedLong(value));
		}

		this.infos = readMap(Integer.class, LongIdList.class);
		
		// Unlike the other readMap calls, this one spells out length handling: E_NONE with no
		// charset for the Integer keys, and E_SHORT with utf-8 for the String values.
		this.names = readMap(Integer.class, Marshallable.ELenType.E_NONE, "",
				String.class, Marshallable.ELenType.E_SHORT, "utf-8");
	}
}
