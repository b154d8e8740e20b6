/*
 * Decodes main id 45 as a map from Integer keys to PairIntMessage values. The map is stored
 * exactly as readMap returns it, with no re-keying.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;
import net.renvatec.PairIntMessage;

import java.util.Map;

public class ConfigMapReply extends BaseMessage {
    public Map<Integer, PairIntMessage> configs;

    public ConfigMapReply() {
        msgId = 45;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        configs = readMap(Integer.class, PairIntMessage.class);
    }
}
