/*
 * Decodes message 62 into a single map from int keys to String names, read right after the base
 * decode.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

import java.util.Map;

public class IndexedNames extends BaseMessage {

    public IndexedNames() {
        msgId = 62;
    }

    public Map<Integer, String> names;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        names = this.readMap(Integer.class, String.class);
    }
}
