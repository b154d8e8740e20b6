/*
 * Request that writes an app id, a key and a value string. encode pushes them in that order and
 * then returns the bytes from DefaultMessage.encode.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 31
 * SetKeyRequest
 */
public class SetKeyRequest extends DefaultMessage {

    public int appId;
    public String key;
    public String value;

    public SetKeyRequest(int appId, String key, String value) {
        this.appId = appId;
        this.key = key;
        this.value = value;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        pushString(key);
        pushString(value);
        return super.encode();
    }

    @Override
    public int getType() {
        return 31;
    }
}
