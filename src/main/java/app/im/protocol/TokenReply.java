/*
 * Decodes main id 1 into a session id, a utf-8 token string and an expiry int. They are read in
 * that order after the base decode.
 */
package app.im.protocol;

public class TokenReply extends BaseMessage {
    public int sessionId;
    public String token;
    public int expireTime;

    public TokenReply() {
        msgId = 1;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        sessionId = readInt();
        token = readEncodedString("utf-8");
        expireTime = readInt();
    }
}
