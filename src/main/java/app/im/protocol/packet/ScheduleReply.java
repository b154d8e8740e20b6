/*
 * Decodes main id 48 as five ints, read in the order year, month, day, hour, minute. Each is
 * stored as read, with no range check.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class ScheduleReply extends BaseMessage {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public ScheduleReply() {
        msgId = 48;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        year = readInt();
        month = readInt();
        day = readInt();
        hour = readInt();
        minute = readInt();
    }
}
