/*
 * Decodes a record entry in declaration order, ending with description, which is read as UTF-16LE
 * text and passed through StringCodec.fromBytes.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import app.im.core.StringCodec;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;

public class RecordEntry extends ProtoMessage
{
	public boolean enabled;
	public byte category;
	public int rank;
	public int score;
	public long expiry;
	public int slotA;
	public int slotB;
	public int level;
	public Map<Integer,String> params;
	public int cost;
	public String description;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

	public void readFields()
	{
		this.enabled = popBool();
		this.category = popByte();
		this.rank = popInt();
		this.score = popInt();
		this.expiry = popLong();
		this.slotA = popInt();
		this.slotB = popInt();
		this.level = popInt();
		this.params = popMap(Integer.class,String.class);
		this.cost = popInt();
		this.description = StringCodec.fromBytes(popText("UTF-16LE"));
	}
	
	/**
	 * Recomputes on each call by widening slotA through SeqUtil.unsignedLong; nothing is cached,
	 * so the result tracks the current slotA.
	 */
	public long getIdValue()
	{
		return SeqUtil.unsignedLong(this.slotA);
	}
	
	/**
	 * Works like getIdValue but for slotB, while the raw signed int stays available in slotB.
	 */
	public long getTimeValue()
	{
		return SeqUtil.unsignedLong(this.slotB);
	}
}
