/*
 * Decodes gold and diamond as ints, each turned into a long by SeqUtil.unsignedLong, then ticket
 * as a plain int.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class BalanceReply extends BaseMessage {
    public long gold;
    public long diamond;
    public int ticket;

    public BalanceReply() {
        msgId = 270;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        gold = SeqUtil.unsignedLong(readInt());
        diamond = SeqUtil.unsignedLong(readInt());
        ticket = readInt();
    }
}
