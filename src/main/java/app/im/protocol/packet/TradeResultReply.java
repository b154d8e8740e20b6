/*
 * Decodes main id 278 as a trade id and an amount, each turned into a long by
 * SeqUtil.unsignedLong, then a success flag, matching the other trade replies.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class TradeResultReply extends BaseMessage {
    public long tradeId;
    public long amount;
    public boolean success;

    public TradeResultReply() {
        msgId = 278;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        tradeId = SeqUtil.unsignedLong(readInt());
        amount = SeqUtil.unsignedLong(readInt());
        success = readBoolean();
    }
}
