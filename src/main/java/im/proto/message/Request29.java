/*
 * Builds message 29 from six values. encode writes code and flag as ints, then name, title and
 * desc with writeString, then level as one byte, in that fixed order, and returns super.encode().
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request29 extends DefaultMessage {

	public int code;
	public int flag;
	public String name;
	public String title;
	public String desc;
	public byte level;
	public Request29(int code, int flag, String name, String title,
			String desc, byte level) {
		super();
		this.code = code;
		this.flag = flag;
		this.name = name;
		this.title = title;
		this.desc = desc;
		this.level = level;
	}
	
	@Override
	public byte[] encode() {
		this.writeInt(code);
		this.writeInt(flag);
		this.writeString(name);
		this.writeString(title);
		this.writeString(desc);
		this.writeByte(level);
		return super.encode();
	}
	
	@Override
	public int getType() {
		return 29;
	}

}
