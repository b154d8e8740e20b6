/*
 * Decodes main id 280 as a trade id and a fee, each turned into a long by SeqUtil.unsignedLong,
 * then a confirmed flag, in the same layout as the other trade replies.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class TradeConfirmReply extends BaseMessage {
    public long tradeId;
    public long fee;
    public boolean confirmed;

    public TradeConfirmReply() {
        msgId = 280;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        tradeId = SeqUtil.unsignedLong(readInt());
        fee = SeqUtil.unsignedLong(readInt());
        confirmed = readBoolean();
    }
}
