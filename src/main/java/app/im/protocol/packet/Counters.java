/*
 * Decodes message 56 into four ints, read in field order after the base decode.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class Counters extends BaseMessage {

    public Counters() {
        msgId = 56;
    }

    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;

    @Override
    public void decode(byte[] bytes) {
        // Runs first so the four reads continue from where the base decode stops.
        super.decode(bytes);
        this.firstValue = this.readInt();
        this.secondValue = this.readInt();
        this.thirdValue = this.readInt();
        this.fourthValue = this.readInt();
    }
}
