/*
 * Decodes message 87 as four consecutive ints into first through fourth. The layout matches
 * messages 115 and 88; only the id differs.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class FourIntRecordResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public int fourth;

    public FourIntRecordResponse() {
        this.msgId = 87;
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
