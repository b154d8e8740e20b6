/*
 * Decodes three signed ints, id, kind and level, then a fourth int widened to long for time.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class TripleIntInfo extends ProtoMessage
{

	@Override
	public void unmarshall(ByteBuffer data) {
		super.unmarshall(data);
		id = popInt();
		kind = popInt();
		level = popInt();
		time = SeqUtil.unsignedLong(popInt());
	}
	
	public int id;
	public int kind;
	public int level;
	public long time;
}
