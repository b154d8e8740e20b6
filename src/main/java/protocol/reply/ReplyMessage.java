/*
 * Base reply whose module is the type set by its subclass and whose command is 3;
 * ProtoDispatchModule creates its subclasses by reflection.
 */
package protocol.reply;

import com.im.protobase.ProtoResponse;

public class ReplyMessage extends ProtoResponse
{
  protected int type;

  @Override
  public int getModule()
  {
    return this.type;
  }

  @Override
  public int getCommand() {
    return 3;
  }
}
