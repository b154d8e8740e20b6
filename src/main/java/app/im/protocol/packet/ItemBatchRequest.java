/*
 * Sub id 63 request that writes a count int, then a collection of QuadIntMessage.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;
import net.renvatec.QuadIntMessage;

import java.util.Collection;

public class ItemBatchRequest extends DefaultMessage {
    public int count;
    public Collection<QuadIntMessage> items;

    public ItemBatchRequest(int count, Collection<QuadIntMessage> items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public byte[] encode() {
        // count is written as supplied; it is not derived from the size of items.
        writeInt(count);
        writeCollection(items, QuadIntMessage.class);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 63;
    }
}
