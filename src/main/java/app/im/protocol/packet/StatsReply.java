/*
 * Decodes main id 57 as four ints, read in the order attack, defense, speed, luck.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class StatsReply extends BaseMessage {
    public int attack;
    public int defense;
    public int speed;
    public int luck;

    public StatsReply() {
        msgId = 57;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        attack = readInt();
        defense = readInt();
        speed = readInt();
        luck = readInt();
    }
}
