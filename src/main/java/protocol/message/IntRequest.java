/*
 * Command 3 request whose body is the single int given to the constructor.
 */
package protocol.message;

public class IntRequest extends BaseRequest
{
  private int value = 0;

  public IntRequest(int value)
  {
    this.value = value;
  }

  @Override
  public byte[] encode() {
    pushInt(this.value);
    return super.encode();
  }

  @Override
  public int getCommand() {
    return 3;
  }
}
