/*
 * Decodes a currency entry: an id popped as a 32-bit int and widened to long via
 * SeqUtil.unsignedLong, then a signed int quantity.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class CurrencyInfo extends ProtoMessage
{
	public long id;
	public int quantity;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.id = SeqUtil.unsignedLong(popInt());
		this.quantity = popInt();
	}
}
