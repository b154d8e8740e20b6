/*
 * Command 1 request that pushes its ten constructor values in a fixed wire order and returns the
 * bytes built by the base encode.
 */
package protocol.message;

public class FullRequest extends BaseRequest
{
  int compress;
  byte flags;
  String token;
  byte[] payload;
  byte[] signature;
  int timeout;
  byte[] nonce;
  int clientVersion;
  boolean requestType;
  int retries;

  public FullRequest(int compress, String token, byte[] payload, byte flags, byte[] signature, byte[] nonce, int clientVersion, boolean requestType, int timeout, int retries)
  {
    this.compress = compress;
    this.token = token;
    this.payload = payload;
    this.flags = flags;
    this.signature = signature;
    this.nonce = nonce;
    this.clientVersion = clientVersion;
    this.requestType = requestType;
    this.timeout = timeout;
    this.retries = retries;
  }

  @Override
  public byte[] encode() {
    // The push order differs from the constructor's parameter order (here flags follows payload),
    // and it must match what the receiver reads.
    pushInt(this.compress);
    pushString(this.token);
    pushBytes(this.payload);
    pushByte(this.flags);
    pushBytes(this.signature);
    pushBytes(this.nonce);
    // Only the low 8 bits of clientVersion are sent, so 300 goes on the wire as 44.
    pushByte((byte)this.clientVersion);
    pushBool(Boolean.valueOf(this.requestType));
    pushInt(this.timeout);
    pushInt(this.retries);
    return super.encode();
  }

  @Override
  public int getCommand() {
    return 1;
  }
}
