/*
 * Decodes message 72 as three ints, two values read directly with readLong, and a string. Unlike
 * most responses here, it does no int-to-long conversion through SeqUtil.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class LongStatsResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;

    public long firstLong;
    public long secondLong;

    public String name;

    public LongStatsResponse() {
        this.msgId = 72;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.third = readInt();
        this.firstLong = readLong();
        this.secondLong = readLong();
        this.name = readString();
    }

}
