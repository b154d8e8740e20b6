/*
 * Decodes main id 277 as a trade id and a partner id, each turned into a long by
 * SeqUtil.unsignedLong, then an accepted flag, matching the other trade replies.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class TradeStartReply extends BaseMessage {
    public long tradeId;
    public long partnerId;
    public boolean accepted;

    public TradeStartReply() {
        msgId = 277;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        tradeId = SeqUtil.unsignedLong(readInt());
        partnerId = SeqUtil.unsignedLong(readInt());
        accepted = readBoolean();
    }
}
