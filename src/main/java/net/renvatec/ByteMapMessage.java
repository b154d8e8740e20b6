/*
 * Decodes a map of 32-bit keys to bytes, then rebuilds it as a TreeMap with each key widened to
 * long by SeqUtil.unsignedLong, so iteration follows ascending long key order.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public class ByteMapMessage extends ProtoMessage
{
	public Map<Long,Byte> map;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		Map<Integer,Byte> old = popMap(Integer.class, Byte.class);
		
		map = new TreeMap<Long,Byte>();
		
		for (Map.Entry<Integer,Byte> x : old.entrySet())
		{
			map.put(SeqUtil.unsignedLong(x.getKey()), x.getValue());
		}
	}
}
