/*
 * Module type 1 response carrying a single int count, popped after the base decode.
 */
package protocol.message;

public class CountMessage extends ProtoMessage
{
  public int count;

  public CountMessage()
  {
    this.type = 1;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.count = popInt();
  }
}
