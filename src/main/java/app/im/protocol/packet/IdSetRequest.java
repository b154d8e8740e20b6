/*
 * Sub id 263 request whose whole body is the ids collection, written with Integer elements.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

import java.util.Collection;

public class IdSetRequest extends DefaultMessage {
    Collection<Integer> ids;

    public IdSetRequest(Collection<Integer> ids) {
        // The collection is stored by reference, so changes made to it before encode appear in the
        // output.
        this.ids = ids;
    }

    @Override
    public byte[] encode() {
        writeCollection(ids, Integer.class);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 263;
    }
}
