/*
 * Outbound base: getMainId is fixed at 100, and each request subclass supplies its own sub id.
 */
package app.im.protocol;

import com.im.protobase.OutboundMessage;

public class DefaultMessage extends OutboundMessage {
  @Override
  public int getMainId() {
    return 100;
  }
}
