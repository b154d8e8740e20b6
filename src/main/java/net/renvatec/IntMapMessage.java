/*
 * Decodes a single map of Integer keys to Integer values into map, replacing whatever it held
 * before.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;

public class IntMapMessage extends ProtoMessage
{
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		this.map = popMap(Integer.class,Integer.class);
	}

	public Map<Integer,Integer> map;
}
