/*
 * Decodes a unit status whose wire order differs from field order. Four UTF-8 strings come first,
 * then latitude and longitude as doubles, and only then the id, widened from a 32-bit int, and
 * count.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class UnitStatus extends ProtoMessage
{
	public long id;
	public int count;
	public String iconName;
	public String iconPath;
	public String description;
	public String imageUrl;
	public double latitude;
	public double longitude;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.iconName = popString("utf-8");
		this.iconPath = popString("utf-8");
		this.description = popString("utf-8");
		this.imageUrl = popString("utf-8");
		
		this.latitude = popDouble();
		this.longitude = popDouble();
		this.id = SeqUtil.unsignedLong(popInt());
		this.count = popInt();
	}
}
