package com.garvato.business.privatemsg;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The one row of private message bookkeeping kept beside the messages: the server seq id the
 * synchronisation has reached and the count of messages still waiting to be synchronised.
 */
@DatabaseTable(tableName = "private_msg_extra_data")
public class PrivateMsgExtraData {

    public static final int ROW_ID = 1;

    @DatabaseField(id = true, columnName = "id")
    public int id = ROW_ID;

    @DatabaseField(columnName = "max_synchronous_seq_id")
    public long maxSynchronousSeqId;

    @DatabaseField(columnName = "waiting_synchronous_msg_count")
    public int waitingSynchronousMsgCount;
}
