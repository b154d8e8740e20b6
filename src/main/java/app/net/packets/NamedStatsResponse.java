/*
 * Decodes message 146 as four ints followed by a string. Its layout matches messages 83 and 195,
 * which differ only by id.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class NamedStatsResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public int fourth;
    public String name;

    public NamedStatsResponse() {
        this.msgId = 146;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.third = readInt();
        this.fourth = readInt();
        this.name = readString();
    }

}
