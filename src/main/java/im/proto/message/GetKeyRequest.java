/*
 * Request that sends an app id plus key and extra strings. encode pushes them in field order
 * before DefaultMessage.encode produces the bytes.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 15
 * GetKeyRequest
 */
public class GetKeyRequest extends DefaultMessage {

    public int appId;
    public String key;
    public String extra;

    public GetKeyRequest(int appId, String key, String extra) {
        this.appId = appId;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        pushString(key);
        pushString(extra);
        return super.encode();
    }

    @Override
    public int getType() {
        return 15;
    }
}
