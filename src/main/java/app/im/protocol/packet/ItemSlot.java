/*
 * Holds an item id, a count and a RecordEntry. It has no decode override and sets no msgId, so its
 * main id stays at 0.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;
import net.renvatec.RecordEntry;

public class ItemSlot extends BaseMessage {
    public long itemId;
    public int count;
    public RecordEntry source;

    public ItemSlot(long itemId, int count, RecordEntry source) {
        this.itemId = itemId;
        this.count = count;
        this.source = source;
    }
}
