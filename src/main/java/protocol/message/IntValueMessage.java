/*
 * Module type 100 response carrying one int value, popped after the base decode.
 */
package protocol.message;

public class IntValueMessage extends ProtoMessage
{
  public int value;

  public IntValueMessage()
  {
    this.type = 100;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.value = popInt();
  }
}
