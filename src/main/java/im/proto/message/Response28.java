/*
 * Decodes message 28, whose whole payload after super.decode is one list of TokenInfo objects,
 * held as an ArrayList.
 */
package im.proto.message;

import net.renvatec.TokenInfo;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;

public class Response28 extends BaseMessage {
	public ArrayList<TokenInfo> items;
	
	public Response28() {
		msgId = 28;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		items = (ArrayList<TokenInfo>) readList(ArrayList.class, TokenInfo.class);
	}
}
