/*
 * Module type 6 response carrying a single UTF-8 name, popped after the base decode.
 */
package protocol.message;

public class NameMessage extends ProtoMessage
{
  public String name;

  public NameMessage()
  {
    this.type = 6;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.name = popString("utf-8");
  }
}
