/*
 * Module type 13 response holding two UTF-8 strings, popped first then second after the base
 * decode.
 */
package protocol.message;

public class StringPairMessage extends ProtoMessage
{
  public String first;
  public String second;

  public StringPairMessage()
  {
    this.type = 13;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.first = popString("utf-8");
    this.second = popString("utf-8");
  }
}
