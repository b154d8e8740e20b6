/*
 * Decodes message 272 as one int followed by an Integer-to-IntMapMessage map. The int must be read
 * first because it comes before the map.
 */
package app.net.packets;

import net.renvatec.IntMapMessage;
import app.im.protocol.BaseMessage;
import java.util.Map;

public class PlayerMapResponse extends BaseMessage {

    public int first;
    public Map< Integer, IntMapMessage> players;

    public PlayerMapResponse() {
        this.msgId = 272;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.players = readMap(Integer.class, IntMapMessage.class);
    }

}
