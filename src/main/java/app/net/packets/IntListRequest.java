/*
 * Encodes request 53 as one collection of Integers. The package-private field holds the caller's
 * collection, so changes made to it before encode runs are sent.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;
import java.util.Collection;

public class IntListRequest extends DefaultMessage {

    Collection<Integer> values;

    public IntListRequest(Collection<Integer> values) {
        this.values = values;
    }

    @Override
    public byte[] encode() {
        writeCollection(values, Integer.class);
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 53;
    }

}
