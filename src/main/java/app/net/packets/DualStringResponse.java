/*
 * Decodes message 81 as three ints followed by two strings, read in that order from the content
 * passed to super.decode.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class DualStringResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public String firstName;
    public String secondName;

    public DualStringResponse() {
        this.msgId = 81;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.third = readInt();
        this.firstName = readString();
        this.secondName = readString();
    }

}
