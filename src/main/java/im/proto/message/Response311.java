/*
 * Decodes message 311: an int converted into uid by SeqUtil.unsignedLong, then a CurrencyInfo
 * object read with readObject and cast.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import net.renvatec.CurrencyInfo;
import app.im.protocol.BaseMessage;

public class Response311 extends BaseMessage{
	public long uid;
	public CurrencyInfo extra;
	
	public Response311(){
		msgId = 311;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		uid = SeqUtil.unsignedLong(this.readInt());
		extra = (CurrencyInfo) this.readObject(CurrencyInfo.class);
	}
	
}
