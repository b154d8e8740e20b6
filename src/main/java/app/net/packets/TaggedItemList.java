/*
 * Decodes message 67: an int turned into a Long tag via SeqUtil.intToUid, an int total, then a map
 * of int keys to RoleSummary.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.RoleSummary;

import java.util.Map;

public class TaggedItemList extends BaseMessage {

    public TaggedItemList() {
        msgId = 67;
    }

    public Long tag;
    public int total;
    public Map<Integer, RoleSummary> items;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        tag = SeqUtil.intToUid(this.readInt());
        total = this.readInt();
        items = this.readMap(Integer.class, RoleSummary.class);
    }
}
