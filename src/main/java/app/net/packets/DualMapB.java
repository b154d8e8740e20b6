/*
 * Decodes message 113: an int count, a map of ByteMapMessage values, then a map of
 * ShortIdListMessage values.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;
import net.renvatec.ByteMapMessage;
import net.renvatec.ShortIdListMessage;

import java.util.Map;

public class DualMapB extends BaseMessage {

    public DualMapB() {
        msgId = 113;
    }

    public int count;
    public Map<Integer, ByteMapMessage> primary;
    public Map<Integer, ShortIdListMessage> secondary;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        count = this.readInt();
        this.primary = this.readMap(Integer.class, ByteMapMessage.class);
        // Swapping these two reads would hand each readMap the wrong value class for the bytes it
        // meets.
        this.secondary = this.readMap(Integer.class, ShortIdListMessage.class);
    }
}
