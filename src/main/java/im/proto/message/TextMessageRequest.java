/*
 * Request carrying an app id, a sequence and a text string. encode pushes them in that order
 * before handing off to DefaultMessage.encode.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 32
 * TextMessageRequest
 */
public class TextMessageRequest extends DefaultMessage {

    public int appId;
    public int sequence;
    public String text;

    public TextMessageRequest(int appId, int sequence, String text) {
        this.appId = appId;
        this.sequence = sequence;
        this.text = text;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        pushInt(sequence);
        pushString(text);
        return super.encode();
    }

    @Override
    public int getType() {
        return 32;
    }
}
