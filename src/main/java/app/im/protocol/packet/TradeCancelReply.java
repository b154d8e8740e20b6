/*
 * Decodes main id 279 as a trade id and a refund, each turned into a long by SeqUtil.unsignedLong,
 * then a cancelled flag. The other three trade replies share this layout.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class TradeCancelReply extends BaseMessage {
    public long tradeId;
    public long refund;
    public boolean cancelled;

    public TradeCancelReply() {
        msgId = 279;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        tradeId = SeqUtil.unsignedLong(readInt());
        refund = SeqUtil.unsignedLong(readInt());
        cancelled = readBoolean();
    }
}
