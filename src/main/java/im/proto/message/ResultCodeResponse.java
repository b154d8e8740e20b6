/*
 * Decodes a reply whose only field after the base header is an int result code.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 254
 * ResultCodeResponse
 */
public class ResultCodeResponse extends BaseMessage {

    public int resultCode;

    public ResultCodeResponse() {
        this.msgId = 254;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
    }
}
