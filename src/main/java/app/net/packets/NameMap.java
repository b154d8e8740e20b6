/*
 * Decodes message 66 into a single int-to-String map; its layout is the same as message 62.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

import java.util.Map;

public class NameMap extends BaseMessage {

    public NameMap() {
        msgId = 66;
    }

    public Map<Integer, String> names;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        this.names = this.readMap(Integer.class, String.class);
    }
}
