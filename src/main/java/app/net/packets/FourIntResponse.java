/*
 * Decodes message 115 as four ints, read in order into first, second, third and fourth after
 * super.decode receives the content.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class FourIntResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public int fourth;

    public FourIntResponse() {
        this.msgId = 115;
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
