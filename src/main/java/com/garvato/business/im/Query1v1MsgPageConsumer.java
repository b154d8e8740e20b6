package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads up to {@code size} of a buddy's 1v1 messages whose local_seq_id lies between minSeqId and
 * maxSeqId, in ascending order. In the shared shard table only rows of this buddy (reverse2) count.
 */
class Query1v1MsgPageConsumer implements Consumer<DbResult<List<Im1v1MsgInfo>>> {
    final ImDbHelper owner;
    final long buddyId;
    final String tableName;
    final long minSeqId;
    final long size;
    final long maxSeqId;

    Query1v1MsgPageConsumer(ImDbHelper owner, long buddyId, String tableName, long minSeqId, long size, long maxSeqId) {
        this.owner = owner;
        this.buddyId = buddyId;
        this.tableName = tableName;
        this.minSeqId = minSeqId;
        this.size = size;
        this.maxSeqId = maxSeqId;
    }

    @Override
    public void accept(DbResult<List<Im1v1MsgInfo>> result) throws Exception {
        DatabaseTableConfig<Im1v1MsgInfo> config = owner.prepare1v1Table(buddyId, tableName);
        Dao<Im1v1MsgInfo, Long> dao = owner.createDao(config);
        Where<Im1v1MsgInfo, Long> where = dao.queryBuilder().orderBy("local_seq_id", false).limit(Long.valueOf(size))
                .where().between("local_seq_id", Long.valueOf(minSeqId), Long.valueOf(maxSeqId));
        if (!config.getTableName().equals(tableName)) {
            where.and().eq("reverse2", buddyId + "");
        }
        List<Im1v1MsgInfo> list = new ArrayList<>(where.query());
        Collections.reverse(list);
        result.data = list;
    }
}
