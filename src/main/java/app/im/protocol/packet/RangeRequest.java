/*
 * Sub id 3 request that writes begin and then end as ints. Both values are sent as given, with no
 * check on their order.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

public class RangeRequest extends DefaultMessage {
    int begin;
    int end;

    public RangeRequest(int begin, int end) {
        this.begin = begin;
        this.end = end;
    }

    @Override
    public byte[] encode() {
        writeInt(begin);
        writeInt(end);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 3;
    }
}
