/*
 * Decodes message 180 as one map from Integer keys to IntMapMessage values, stored exactly as
 * readMap returns it, without conversion.
 */
package app.net.packets;

import net.renvatec.IntMapMessage;
import app.im.protocol.BaseMessage;
import java.util.Map;

public class MapOnlyResponse extends BaseMessage {

    public Map< Integer, IntMapMessage> players;

    public MapOnlyResponse() {
        this.msgId = 180;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.players = readMap(Integer.class, IntMapMessage.class);
    }

}
