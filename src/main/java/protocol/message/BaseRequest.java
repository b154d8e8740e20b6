/*
 * Base for outgoing requests; getModule returns 0 for every subclass that does not override it.
 */
package protocol.message;

import com.im.protobase.ProtoRequest;

public class BaseRequest extends ProtoRequest
{
  @Override
  public int getModule()
  {
    return 0;
  }
}
