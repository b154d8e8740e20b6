/*
 * Command 2 request with no body of its own, sent to module 0 through BaseRequest.
 */
package protocol.message;

public class SimpleRequest extends BaseRequest
{
  @Override
  public int getCommand()
  {
    return 2;
  }
}
