/*
 * Decodes message 116 as one collection of TripleIntInfo elements. The raw result of
 * readCollection is cast, unchecked, to the typed list.
 */
package app.net.packets;

import net.renvatec.TripleIntInfo;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;

public class ItemListResponse extends BaseMessage {

    public ArrayList< TripleIntInfo> items;

    public ItemListResponse() {
        this.msgId = 116;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.items = (ArrayList< TripleIntInfo>) readCollection(ArrayList.class, TripleIntInfo.class);
    }

}
