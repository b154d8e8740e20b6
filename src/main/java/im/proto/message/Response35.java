/*
 * Decodes message 35. A GuildInfo object comes first through readObject, then type, version and
 * flags as ints, then name as a utf-8 string.
 */
package im.proto.message;

import net.renvatec.GuildInfo;
import app.im.protocol.BaseMessage;

public class Response35 extends BaseMessage {
	public GuildInfo header;
	
	public int type;
	public int version;
	public int flags;
	public String name;
	
	public Response35() {
		msgId = 35;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		
		this.header = (GuildInfo) readObject(GuildInfo.class);
		this.type = readInt();
		this.version = readInt();
		this.flags = readInt();
		this.name = readString("utf-8");
	}
}
