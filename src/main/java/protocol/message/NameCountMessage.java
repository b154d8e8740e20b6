/*
 * Module type 9 response holding a UTF-8 name followed by an int count, popped in that order after
 * the base decode.
 */
package protocol.message;

public class NameCountMessage extends ProtoMessage
{
  public String name;
  public int count;

  public NameCountMessage()
  {
    this.type = 9;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.name = popString("utf-8");
    this.count = popInt();
  }
}
