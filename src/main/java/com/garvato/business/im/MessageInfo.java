/*
 * Common ORMLite-mapped base for stored messages. It holds sender ids, send time, text, type and
 * sender display data, and formats the send time for display. The public column-name constants
 * match the columnName values used in the annotations.
 */
package com.garvato.business.im;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.yy.mobile.util.CommonUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class MessageInfo implements Serializable {

    public static final String SENDERUID_FIELD_NAME = "senderUid";
    public static final String SENDERGID_FIELD_NAME = "senderGid";
    public static final String SENDERFID_FIELD_NAME = "senderFid";
    public static final String SENDTIME_FIELD_NAME = "sendTime";
    public static final String MSGTYPE_FIELD_NAME = "msgType";
    public static final String SEND_NAME_FIELD_NAME = "senderName";
    public static final String SEND_PHOTO_URL_FIELD_NAME = "senderPhotoUrl";
    public static final String ID_FIELD_NAME = "id";
    /**
     * Generated by the database on insert, so a new object has id 0 until it is saved.
     */
    @DatabaseField(
            generatedId = true
    )
    public long id;
    /**
     * Both the Java field and the column default to 0, so rows inserted without a sender keep 0
     * rather than null.
     */
    @DatabaseField(
            columnName = "senderUid",
            defaultValue = "0"
    )
    public long senderUid = 0L;
    @DatabaseField(
            columnName = "senderGid",
            defaultValue = "0"
    )
    public long senderGid = 0L;
    @DatabaseField(
            columnName = "senderFid",
            defaultValue = "0"
    )
    public long senderFid = 0L;
    @DatabaseField(
            columnName = "sendTime"
    )
    public long sendTime;
    @DatabaseField
    public String msgText;
    /**
     * Stored as the enum constant's name and never null, so renaming a MessageType constant makes
     * existing rows unreadable.
     */
    @DatabaseField(
            columnName = "msgType",
            canBeNull = false,
            dataType = DataType.ENUM_STRING
    )
    public MessageType msgType;
    @DatabaseField
    public String senderName;
    @DatabaseField
    public String senderPhotoUrl;

    /**
     * Compares the send time against 23:59:59 today. Example: a message sent at 08:00 today gives
     * a gap of about 16 hours, day 0 and an "HH:mm" label. One sent at 22:00 yesterday gives about
     * 26 hours, day 1 and a month-and-day label.
     */
    public String getSenderTimeFormatString() {
        Calendar calendar = Calendar.getInstance();
        // Fields 11, 12 and 13 are Calendar's HOUR_OF_DAY, MINUTE and SECOND; milliseconds keep
        // their current value.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        long diff = calendar.getTime().getTime() - this.sendTime;
        // Send times later than the end of today are clamped to 0 and so are shown as a time of
        // day.
        diff = diff < 0L ? 0L : diff;
        long day = diff / 86400000L;
        calendar.clear();
        calendar.setTimeInMillis(this.sendTime);
        SimpleDateFormat df = day == 0L ? CommonUtils.getSimpleDateFormat("HH:mm") : CommonUtils.getSimpleDateFormat("M月d日");
        return df.format(calendar.getTime());
    }

}
