/*
 * Decodes message 118: two ints, an int list converted into Long ids with SeqUtil.unsignedLong,
 * then a final int rank.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;

public class LongIdList extends BaseMessage {

    public LongIdList() {
        msgId = 118;
    }

    public int version;
    public int flags;
    public Collection<Long> ids;
    public int rank;

    @SuppressWarnings("unchecked")
    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        version = this.readInt();
        flags = this.readInt();
        Collection<Integer> list = this.readCollection(
                ArrayList.class, Integer.class);
        ids = new ArrayList<>();
        for (Integer value : list) {
            ids.add(SeqUtil.unsignedLong(value));
        }
        // rank comes after the list, so moving this read above the list would shift every value
        // that follows.
        rank = this.readInt();
    }
}
