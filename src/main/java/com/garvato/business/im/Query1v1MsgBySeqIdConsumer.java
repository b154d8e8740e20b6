package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * Loads one 1v1 message of a buddy by its local_seq_id (null when there is none).
 */
class Query1v1MsgBySeqIdConsumer implements Consumer<DbResult<Im1v1MsgInfo>> {
    final ImDbHelper owner;
    final long buddyId;
    final String tableName;
    final long localSeqId;

    Query1v1MsgBySeqIdConsumer(ImDbHelper owner, long buddyId, String tableName, long localSeqId) {
        this.owner = owner;
        this.buddyId = buddyId;
        this.tableName = tableName;
        this.localSeqId = localSeqId;
    }

    @Override
    public void accept(DbResult<Im1v1MsgInfo> result) throws Exception {
        DatabaseTableConfig<Im1v1MsgInfo> config = owner.prepare1v1Table(buddyId, tableName);
        Dao<Im1v1MsgInfo, Long> dao = owner.createDao(config);
        result.data = dao.queryForId(Long.valueOf(localSeqId));
    }
}
