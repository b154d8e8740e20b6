/*
 * Encodes and decodes a battle configuration record symmetrically. writeFields pushes and
 * readFields pops the same fields in the same order, so a field added to one must be added to the
 * other at the same position.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;

public class BattleConfig extends ProtoMessage
{
	void writeFields()
	{
		pushInt(id);
		pushInt(hp);
		pushInt(mp);
		pushInt(attack);

		pushString(name);
		pushString(desc);
		pushString(icon);
		pushString(sound);

		pushShort(cooldown);
		pushShort(castRange);
		pushBool(passive);
		pushBool(auto);
		pushInt(priority);
		pushInt(limit);
		pushMap(extras, Short.class);
	}
	
	void readFields()
	{
		this.id = popInt();
		this.hp = popInt();
		this.mp = popInt();
		this.attack = popInt();

		this.name = popString("utf-8");
		this.desc = popString("utf-8");
		this.icon = popString("utf-8");
		this.sound = popString("utf-8");

		this.cooldown = popShort();
		this.castRange = popShort();
		this.passive = popBool();
		this.auto = popBool();
		this.priority = popInt();
		this.limit = popInt();

		// The map comes back with Integer keys and Short values, while writeFields passes only the
		// Short class to pushMap.
		this.extras = popMap(Integer.class, Short.class);
	}

	@Override
	public void marshall(ByteBuffer data)
	{
		// Fields are pushed before the base marshall runs on data, the reverse of unmarshall,
		// where the base call comes first.
		writeFields();

		super.marshall(data);
	}

	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

	public int id;
	public int hp;
	public int mp;
	public int attack;
	public String name;
	public String desc;
	public String icon;
	public String sound;
	public short cooldown;
	public short castRange;
	public boolean passive;
	public boolean auto;
	public int priority;
	public int limit;
	public Map<Integer, Short> extras;
}
