/*
 * Decodes a uid that is sent as an int and widened to long through SeqUtil.unsignedLong. It is
 * followed by one CurrencyInfo object read via popObject.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.CurrencyInfo;

/**
 * 309
 * UidDetailResponse
 */
public class UidDetailResponse extends BaseMessage {

    public long uid;
    public CurrencyInfo detail;

    public UidDetailResponse() {
        this.msgId = 309;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        uid = SeqUtil.unsignedLong(popInt());
        detail = (CurrencyInfo) popObject(CurrencyInfo.class);
    }
}
