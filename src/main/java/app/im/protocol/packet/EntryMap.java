/*
 * Outgoing type-5 message carrying an int-keyed map of SeqIdMessage values, which are written out
 * when encode is called.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;
import net.renvatec.SeqIdMessage;

import java.util.Map;

public class EntryMap extends DefaultMessage {

    public EntryMap(Map<Integer, SeqIdMessage> map) {
        this.entries = map;
    }

    public Map<Integer, SeqIdMessage> entries;

    @Override
    public byte[] encode() {
        // The map is written before super.encode so that it is part of the returned bytes.
        this.writeMap(this.entries, SeqIdMessage.class);
        return super.encode();
    }

    @Override
    public int getType() {
        return 5;
    }
}
