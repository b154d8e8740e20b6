/*
 * Sub id 84 request that writes a type int, then a collection of QuadIntMessage.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;
import net.renvatec.QuadIntMessage;

import java.util.Collection;

public class ItemListRequest extends DefaultMessage {
    public int type;
    Collection<QuadIntMessage> items;

    public ItemListRequest(int type, Collection<QuadIntMessage> items) {
        this.type = type;
        this.items = items;
    }

    @Override
    public byte[] encode() {
        // This is the same layout as ItemBatchRequest, with type in place of count, under a
        // different sub id.
        writeInt(type);
        writeCollection(items, QuadIntMessage.class);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 84;
    }
}
