/*
 * ORMLite entity for table im_msg_max_seq_info, holding two sequence values per row keyed by a
 * fixed id.
 */
package com.garvato.business.im;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(
        tableName = "im_msg_max_seq_info"
)
public class MaxSeqInfo implements Serializable {

    /**
     * The id is the primary key, so each of the ids 1 and 2 named below maps to at most one row.
     */
    @DatabaseField(
            id = true
    )
    public int id;
    @DatabaseField
    public long maxSeq1;
    @DatabaseField
    public long maxSeq2;
    /**
     * Fixed row ids used as keys: 1 for the user row and 2 for the group row.
     */
    public static final int IM_USER_MAXSEQ_ID = 1;
    public static final int IM_GROUP_MAXSEQ_ID = 2;

    public MaxSeqInfo() {
    }

    public MaxSeqInfo(int id) {
        this.id = id;
    }

    public MaxSeqInfo(int id, long maxSeq1, long maxSeq2) {
        this.id = id;
        this.maxSeq1 = maxSeq1;
        this.maxSeq2 = maxSeq2;
    }

    @Override
    public String toString() {
        return "[id = " + this.id + ", maxSeq1 = " + this.maxSeq1 + ", maxSeq2 = " + this.maxSeq2 + "] ";
    }

}
