/*
 * Decodes a user's channel state: three 32-bit values widened to long, a level byte, a 64-bit
 * score, a UTF-8 title and a tag map rebuilt with long keys. The field initialisers supply zero,
 * empty-string and empty-map values until unmarshall runs.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public class UserChannelInfo extends ProtoMessage
{
	public long userId = 0;
	public long ticks = 0;
	public long expireTime = 0;
	public int playerLevel = 0;
	public long score = 0;
	public String channelTitle = "";
	public Map<Long,String> tags = new TreeMap<Long,String>();

	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.userId = SeqUtil.unsignedLong(popInt());
		this.ticks = SeqUtil.unsignedLong(popInt());
		this.expireTime = SeqUtil.unsignedLong(popInt());
		// The byte is sign-extended into the int, so 0x80 reads as -128.
		this.playerLevel = popByte();
		this.score = popLong();
		this.channelTitle = popString("utf-8");
		
		Map<Integer,String> tt = popMap(Integer.class, String.class);
		
		tags = new TreeMap<Long,String>();
		
		// keys arrive as 32-bit values and are widened to unsigned longs
		for (Map.Entry<Integer, String> e : tt.entrySet())
		{
			tags.put(SeqUtil.unsignedLong(e.getKey()), e.getValue());
		}
	}
}
