/*
 * Decodes message 267: a long id, an int kind, then an int-to-String map, each read continuing
 * from the last.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

import java.util.Map;

public class LabelMap extends BaseMessage {

    public LabelMap() {
        msgId = 267;
    }

    public long id;
    public int kind;
    public Map<Integer, String> labels;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        this.id = this.readLong();
        this.kind = this.readInt();
        this.labels = this.readMap(Integer.class, String.class);
    }
}
