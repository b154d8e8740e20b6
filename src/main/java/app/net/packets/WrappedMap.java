/*
 * Decodes message 65: an int turned into a Long key by SeqUtil.intToUid, then a map from int keys
 * to BattleConfig values.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.BattleConfig;

import java.util.Map;

public class WrappedMap extends BaseMessage {

    public WrappedMap() {
        msgId = 65;
    }

    public Long key;
    public Map<Integer, BattleConfig> entries;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        key = SeqUtil.intToUid(this.readInt());
        entries = this.readMap(Integer.class, BattleConfig.class);
    }
}
