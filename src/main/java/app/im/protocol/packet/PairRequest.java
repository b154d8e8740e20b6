/*
 * Sub id 6 request that writes two ints, first and then second, before super.encode returns the
 * bytes.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

public class PairRequest extends DefaultMessage {
    int first;
    int second;

    public PairRequest(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public byte[] encode() {
        writeInt(first);
        writeInt(second);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 6;
    }
}
