/*
 * Module type 3 response that, after the base decode, pops three byte arrays in key, value, extra
 * order, which must match the sender's layout.
 */
package protocol.message;

public class BytesMessage extends ProtoMessage
{
  public byte[] keyBytes;
  public byte[] valueBytes;
  public byte[] extraBytes;

  public BytesMessage()
  {
    this.type = 3;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.keyBytes = popBytes();
    this.valueBytes = popBytes();
    this.extraBytes = popBytes();
  }
}
