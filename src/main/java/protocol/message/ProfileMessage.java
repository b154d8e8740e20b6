/*
 * Module type 11 profile response, decoded after the base decode as three UTF-8 strings, two ints,
 * two more strings and a final int.
 */
package protocol.message;

public class ProfileMessage extends ProtoMessage
{
  public String nickname;
  public String avatarUrl;
  public String signature;
  public int age;
  public int gender;
  public String city;
  public String province;
  public int level;

  public ProfileMessage()
  {
    this.type = 11;
  }

  @Override
  public void decode(byte[] data) {
    // Strings and ints interleave here, so each pop must keep its place in this sequence.
    super.decode(data);
    this.nickname = popString("utf-8");
    this.avatarUrl = popString("utf-8");
    this.signature = popString("utf-8");
    this.age = popInt();
    this.gender = popInt();
    this.city = popString("utf-8");
    this.province = popString("utf-8");
    this.level = popInt();
  }
}
