/*
 * Decodes main id 212 as a page index, a timestamp turned into a long by SeqUtil.unsignedLong, and
 * a list of ActivityInfo.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.ActivityInfo;

import java.util.ArrayList;
import java.util.Collection;

public class ItemListReply extends BaseMessage {
    public int pageIndex;
    public long timestamp;
    public Collection<ActivityInfo> items;

    public ItemListReply() {
        msgId = 212;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        pageIndex = readInt();
        timestamp = SeqUtil.unsignedLong(readInt());
        // The field is typed as Collection, but it holds the ArrayList that readCollection is
        // asked to build.
        items = (ArrayList) readCollection(ArrayList.class, ActivityInfo.class);
    }
}
