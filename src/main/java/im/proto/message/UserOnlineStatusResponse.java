/*
 * Decodes an int status followed by a boolean online flag after the base header.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 21
 * UserOnlineStatusResponse
 */
public class UserOnlineStatusResponse extends BaseMessage {

    public int status;
    public boolean online;

    public UserOnlineStatusResponse() {
        this.msgId = 21;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        status = popInt();
        online = popBool();
    }

}
