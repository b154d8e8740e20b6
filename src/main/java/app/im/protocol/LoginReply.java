/*
 * Decodes main id 0 into user id, nickname, online flag and level. The base decode runs first,
 * then the fields are read one after another, so their order must match the sender's layout.
 */
package app.im.protocol;

public class LoginReply extends BaseMessage {
    public int userId;
    public String nickname;
    public boolean online;
    public int level;

    public LoginReply() {
        msgId = 0;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        userId = readInt();
        // The nickname is read with an explicit utf-8 encoding, not with plain readString.
        nickname = readEncodedString("utf-8");
        online = readBoolean();
        level = readInt();
    }
}
