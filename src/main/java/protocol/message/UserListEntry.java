/*
 * One user row read from a buffer in fixed order: nickname, avatar URL, level, signature, online
 * flag, region and verified flag.
 */
package protocol.message;

import com.im.protobase.ProtoStruct;

import java.nio.ByteBuffer;

public class UserListEntry extends ProtoStruct
{
  public String nickname;
  public String avatarUrl;
  public int level;
  public String signature;
  public boolean online;
  public String region;
  public boolean verified;

  @Override
  public void readFrom(ByteBuffer buffer) {
    super.readFrom(buffer);
    this.nickname = popString("utf-8");
    this.avatarUrl = popString("utf-8");
    this.level = popInt();
    this.signature = popString("utf-8");
    // The two boolean pops sit between strings, so moving either one shifts every later field.
    this.online = popBool();
    this.region = popString("utf-8");
    this.verified = popBool();
  }
}
