/*
 * Decodes a result code and three UTF-8 texts (nickname, avatar url and signature), read with
 * popText in that fixed order.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 300
 * UserInfoResponse
 */
public class UserInfoResponse extends BaseMessage {

    public int resultCode;
    public String nickName;
    public String avatarUrl;
    public String signature;

    public UserInfoResponse() {
        this.msgId = 300;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        nickName = popText("utf-8");
        avatarUrl = popText("utf-8");
        signature = popText("utf-8");
    }
}
