/*
 * Sub id 60 request that carries five ints.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

public class BatchIntRequest extends DefaultMessage {
    int mode;
    int slot;
    int index;
    int count;
    int flags;

    public BatchIntRequest(int mode, int slot, int index, int count, int flags) {
        this.mode = mode;
        this.slot = slot;
        this.index = index;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public byte[] encode() {
        // The ints are written as mode, slot, index, count, flags. All writes happen before
        // super.encode, whose return value is handed back as the packet bytes.
        writeInt(mode);
        writeInt(slot);
        writeInt(index);
        writeInt(count);
        writeInt(flags);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 60;
    }
}
