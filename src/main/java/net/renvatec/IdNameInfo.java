/*
 * Decodes two plain ints, id then type, followed by a UTF-8 name; no widening is applied to id.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class IdNameInfo extends ProtoMessage
{
	public int id;
	public int type;
	public String name;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.id = popInt();
		this.type = popInt();
		this.name = popString("utf-8");
	}
}
