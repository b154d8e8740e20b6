/*
 * Sets read_state to 17 on 1v1 message rows selected by read_state and by their seq_id and
 * seq_id_ex compared with seqId and seqIdEx, and returns the number of rows changed. Which where
 * clause is used depends on whether a table named tableKey already exists.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class UpdateReadStateConsumer implements Consumer<DbResult<Integer>> {

	final ImDbHelper dbHelper;
	final long uid;
	final String tableKey;
	final long seqId;
	final long seqIdEx;

	UpdateReadStateConsumer(ImDbHelper imdbhelper, long uid, String tableKey, long seqId,
			long seqIdEx) {
		dbHelper = imdbhelper;
		this.uid = uid;
		this.tableKey = tableKey;
		this.seqId = seqId;
		this.seqIdEx = seqIdEx;
	}

	@Override
	public void accept(DbResult<Integer> dbresult) throws Exception {
		DatabaseTableConfig<Im1v1MsgInfo> databasetableconfig = dbHelper
				.prepare1v1Table(uid, tableKey);
		Dao<Im1v1MsgInfo, Long> dao = dbHelper
				.recreateDao(databasetableconfig);
		// flag stays true only when a table named tableKey exists; in that case the where tests
		// only read_state and sequence values.
		boolean flag = true;
		// With no table named tableKey, DbManager.createConfigTable is called with the prepared
		// config before the update, and the update then also requires reverse2 to equal the uid.
		if (!dbHelper.isTableExist(tableKey)) {
			flag = false;
			DbManager.createConfigTable(uid,
					databasetableconfig);
		}
		UpdateBuilder<Im1v1MsgInfo, Long> updatebuilder = dao
				.updateBuilder();
		if (flag) {
			Where<Im1v1MsgInfo, Long> where = updatebuilder.where();
			where.eq("read_state", 16)
					.and().ne("read_state", 18)
					.and()
					.or(where.and(where.eq("seq_id", Long.valueOf(seqId)),
							where.le("seq_id_ex", Long.valueOf(seqIdEx))),
							where.lt((new StringBuilder())
									.append("seq_id")
									.toString(), Long.valueOf(seqId)));
		} else {
			// 共享表中按 reverse2 区分会话
			Where<Im1v1MsgInfo, Long> where = updatebuilder.where();
			where.eq("read_state", 16)
					.and().eq("reverse2", (new StringBuilder()).append(uid).toString())
					.and().ne("read_state", 18)
					.and()
					.or(where.and(where.eq("seq_id", Long.valueOf(seqId)),
							where.le("seq_id_ex", Long.valueOf(seqIdEx))),
							where.lt("seq_id", Long.valueOf(seqId)));
		}
		updatebuilder
				.updateColumnValue("read_state", 17);
		// update() returns the count of changed rows, which becomes the result; it is 0 when no
		// row matches.
		dbresult.data = updatebuilder.update();
	}
}
