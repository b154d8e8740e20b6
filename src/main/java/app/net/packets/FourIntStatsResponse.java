/*
 * Decodes message 88 as four ints in field order. Only the message id separates it from the other
 * four-int responses.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class FourIntStatsResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public int fourth;

    public FourIntStatsResponse() {
        this.msgId = 88;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.third = readInt();
        this.fourth = readInt();
    }

}
