/*
 * Type 2 reply carrying one UTF-8 text, the class ProtoDispatchModule builds for event type 2.
 */
package protocol.reply;

public class ReplyTextMessage extends ReplyMessage
{
  public String text;

  public ReplyTextMessage()
  {
    this.type = 2;
  }

  @Override
  public void decode(byte[] data) {
    super.decode(data);
    this.text = popString("utf-8");
  }
}
