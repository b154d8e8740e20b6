/*
 * Decodes one map of Integer keys to Short values; ComplexInfo pops this as its nested sub
 * message.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;

public class ShortMapMessage extends ProtoMessage
{
	public Map<Integer,Short> map;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		this.map = popMap(Integer.class,Short.class);
	}
}
