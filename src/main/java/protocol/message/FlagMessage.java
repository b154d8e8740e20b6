/*
 * Module type 8 response carrying one byte flag, popped after the base decode.
 */
package protocol.message;

public class FlagMessage extends ProtoMessage
{
  public byte flag;

  public FlagMessage()
  {
    this.type = 8;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.flag = popByte();
  }
}
