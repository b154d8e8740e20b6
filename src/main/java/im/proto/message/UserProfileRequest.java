/*
 * Request carrying profile fields: app id, sequence, nickname, avatar url, signature, a visibility
 * flag and an extra string. encode pushes all seven in declaration order and then returns the
 * bytes from DefaultMessage.encode.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 251
 * UserProfileRequest
 */
public class UserProfileRequest extends DefaultMessage {

    int appId;
    int sequence;
    String nickName;
    String avatarUrl;
    String signature;
    boolean visible;
    String extra;

    public UserProfileRequest(int appId, int sequence, String nickName, String avatarUrl, String signature,
            boolean visible, String extra) {
        this.appId = appId;
        this.sequence = sequence;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.signature = signature;
        this.visible = visible;
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        pushInt(sequence);
        pushString(nickName);
        pushString(avatarUrl);
        pushString(signature);
        // The flag sits between signature and extra in the push order, so moving this call changes
        // the byte layout the receiving side parses.
        pushBool(Boolean.valueOf(visible));
        pushString(extra);
        return super.encode();
    }

    @Override
    public int getType() {
        return 251;
    }
}
