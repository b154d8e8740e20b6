/*
 * Decodes message 93 as an int, a boolean, four ints and a trailing byte. Because the boolean sits
 * second, the reads must stay in this order to keep the later ints aligned.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class MixedStatsResponse extends BaseMessage {

    public int first;
    public boolean flag;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

    public byte sixth;

    public MixedStatsResponse() {
        this.msgId = 93;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.flag = readBoolean();
        this.second = readInt();
        this.third = readInt();
        this.fourth = readInt();
        this.fifth = readInt();
        this.sixth = readByte();
    }

}
