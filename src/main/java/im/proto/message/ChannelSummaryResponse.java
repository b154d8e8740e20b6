/*
 * Decodes a result code, a count and three UTF-8 texts (name, title, url), in that order.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 302
 * ChannelSummaryResponse
 */
public class ChannelSummaryResponse extends BaseMessage {

    public int resultCode;
    public int count;
    public String name;
    public String title;
    public String url;

    public ChannelSummaryResponse() {
        this.msgId = 302;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        count = popInt();
        // These strings are read with popText rather than popString, so keep the same reader if
        // fields are added.
        name = popText("utf-8");
        title = popText("utf-8");
        url = popText("utf-8");
    }
}
