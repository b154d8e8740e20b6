/*
 * Login request, command 8, whose public fields the caller fills before encode pushes them in
 * declaration order.
 */
package protocol.message;

public class ImLoginRequest extends BaseRequest
{
  public String username;
  public String password;
  public String deviceToken;
  public String platform;
  public String appVersion;
  public String osVersion;
  public int channel;
  public String locale;
  public int clientType;
  public int netType;
  public boolean autoLogin;
  public boolean rememberMe;

  /**
   * Writes seven strings, three ints and two booleans, and adding or moving a push changes the
   * layout the receiver must parse.
   */
  @Override
  public byte[] encode()
  {
    pushString(this.username);
    pushString(this.password);
    pushString(this.deviceToken);
    pushString(this.platform);
    pushString(this.appVersion);
    pushString(this.osVersion);
    pushInt(this.channel);
    pushString(this.locale);
    pushInt(this.clientType);
    pushInt(this.netType);
    pushBool(Boolean.valueOf(this.autoLogin));
    pushBool(Boolean.valueOf(this.rememberMe));
    return super.encode();
  }

  @Override
  public int getCommand() {
    return 8;
  }
}
