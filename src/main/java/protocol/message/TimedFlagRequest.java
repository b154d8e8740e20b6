/*
 * Command 11 request that encodes a Boolean flag and then a long timestamp.
 */
package protocol.message;

public class TimedFlagRequest extends BaseRequest
{
  public Boolean enabled;
  public long timestamp;

  public TimedFlagRequest(Boolean enabled)
  {
    this.enabled = enabled;
    // The timestamp is taken at construction, not at encode, so a request built early and sent
    // later carries the earlier time.
    this.timestamp = System.currentTimeMillis();
  }

  @Override
  public byte[] encode() {
    pushBool(this.enabled);
    pushLong(this.timestamp);
    return super.encode();
  }

  @Override
  public int getCommand() {
    return 11;
  }
}
