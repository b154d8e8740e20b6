/*
 * Base response whose module is the type each subclass sets in its constructor (0 if unset), and
 * whose command is 0.
 */
package protocol.message;

import com.im.protobase.ProtoResponse;

public class ProtoMessage extends ProtoResponse
{
  int type;

  @Override
  public int getModule()
  {
    return this.type;
  }

  @Override
  public int getCommand() {
    return 0;
  }
}
