/*
 * Decodes a result code, a boolean flag, a count and two UTF-8 strings, name then title. The read
 * order must match the order the sender writes.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 22
 * SessionInfoResponse
 */
public class SessionInfoResponse extends BaseMessage {

    public int resultCode;
    public boolean flag;
    public int count;
    public String name;
    public String title;

    public SessionInfoResponse() {
        this.msgId = 22;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        flag = popBool();
        count = popInt();
        name = popString("utf-8");
        title = popString("utf-8");
    }
}
