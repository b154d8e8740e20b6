/*
 * Request carrying a single app id. encode pushes it and then calls DefaultMessage.encode for the
 * bytes.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 17
 * LeaveRequest
 */
public class LeaveRequest extends DefaultMessage {

    int appId;

    public LeaveRequest(int appId) {
        this.appId = appId;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        return super.encode();
    }

    @Override
    public int getType() {
        return 17;
    }
}
