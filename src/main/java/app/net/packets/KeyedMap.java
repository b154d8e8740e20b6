/*
 * Decodes message 64: an int turned into a Long key by SeqUtil.intToUid, then a map from int keys
 * to IdNameInfo.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.IdNameInfo;

import java.util.Map;

public class KeyedMap extends BaseMessage {

    public KeyedMap() {
        msgId = 64;
    }

    public Long key;
    public Map<Integer, IdNameInfo> entries;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        key = SeqUtil.intToUid(this.readInt());
        entries = this.readMap(Integer.class, IdNameInfo.class);
    }
}
