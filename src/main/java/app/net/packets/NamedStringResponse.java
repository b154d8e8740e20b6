/*
 * Decodes message 83 as four ints and then one string, read in that order once super.decode has
 * been given the content.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class NamedStringResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public int fourth;
    public String name;

    public NamedStringResponse() {
        this.msgId = 83;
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
