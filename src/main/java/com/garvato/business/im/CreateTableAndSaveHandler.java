/*
 * Consumer that, when a DbResult arrives, prepares and creates the per-buddy 1v1 message table,
 * refreshes its DAO and batch-saves infoList into it through Im1v1BatchSaveTask. It then writes
 * buddyId into the result's data.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class CreateTableAndSaveHandler implements Consumer<DbResult<Long>> {

    final ImDbHelper owner;
    final long buddyId;
    final String tag;
    final List infoList;

    CreateTableAndSaveHandler(ImDbHelper imDbHelper, long buddyId, String tag, List infoList) {
        this.owner = imDbHelper;
        this.buddyId = buddyId;
        this.tag = tag;
        this.infoList = infoList;
    }

    @Override
    public void accept(DbResult<Long> result) throws Exception {
        DatabaseTableConfig prepare1v1Table = this.owner.prepare1v1Table(this.buddyId, this.tag);
        this.owner.createDivideReferenceTable(this.buddyId, prepare1v1Table, this.tag);
        MLog.verbose("ImDb", "save1v1Msg create table with name = " + prepare1v1Table.getTableName() + ", infoList = " + this.infoList);
        // The reference table and this table are created before recreateDao, so the DAO is bound
        // to a table that exists when the batch task runs.
        DbManager.createConfigTable(this.buddyId, prepare1v1Table);
        Dao recreateDao = this.owner.recreateDao(prepare1v1Table);
        recreateDao.callBatchTasks(new Im1v1BatchSaveTask(this, recreateDao));
        // Set last, only after the batch call returns without throwing. An exception skips this
        // line and propagates to the stream.
        result.data = Long.valueOf(this.buddyId);
    }
}
