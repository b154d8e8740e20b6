/*
 * Holder for four constructor values; it sets no msgId and overrides no decode.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class Record extends BaseMessage {

    public Record(int kind, int count, int count2, long identity) {

        this.kind = kind;
        this.count = count;
        // The count2 argument is stored in flags and identity in stamp.
        this.flags = count2;
        this.stamp = identity;

    }

    public int kind;
    public int count;
    public int flags;
    public long stamp;
}
