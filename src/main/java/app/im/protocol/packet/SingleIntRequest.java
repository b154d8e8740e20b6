/*
 * Sub id 94 request whose body is a single int value.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

public class SingleIntRequest extends DefaultMessage {
  public int value;

  public SingleIntRequest(int value) {
    this.value = value;
  }

  @Override
  public byte[] encode() {
    writeInt(value);
    return super.encode();
  }

  @Override
  public int getSubId() {
    return 94;
  }
}
