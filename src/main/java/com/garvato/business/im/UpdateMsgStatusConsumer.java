/*
 * Sets msg_status to 49 on one conversation's 1v1 message rows and returns the table config in the
 * DbResult. When prepare1v1Table yields a table named exactly tableKey, every row in it is
 * updated. Otherwise the table is shared, so two updates run: one on rows whose reverse2 holds the
 * uid, then one on rows with msg_type 17.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class UpdateMsgStatusConsumer implements Consumer<DbResult<DatabaseTableConfig<Im1v1MsgInfo>>> {

	final ImDbHelper owner;
	final long uid;
	final String tableKey;

	UpdateMsgStatusConsumer(ImDbHelper imdbhelper, long uid, String tableKey) {
		owner = imdbhelper;
		this.uid = uid;
		this.tableKey = tableKey;
	}

	@Override
	public void accept(DbResult<DatabaseTableConfig<Im1v1MsgInfo>> dbresult) throws Exception {
		DatabaseTableConfig<Im1v1MsgInfo> databasetableconfig = owner
				.prepare1v1Table(uid, tableKey);
		dbresult.data = databasetableconfig;
		Dao<Im1v1MsgInfo, Long> dao = owner
				.recreateDao(databasetableconfig);
		if (tableKey.equals(databasetableconfig.getTableName())) {
			UpdateBuilder<Im1v1MsgInfo, Long> updatebuilder
					= dao.updateBuilder();
			// No where clause is set, so this update covers every row of the conversation's own
			// table.
			updatebuilder.updateColumnValue("msg_status", Integer.valueOf(49));
			updatebuilder.update();
		} else {
			UpdateBuilder<Im1v1MsgInfo, Long> updatebuilder
					= dao.updateBuilder();
			updatebuilder.where().eq("reverse2",(new StringBuilder())
							.append(uid)
							.toString());
			updatebuilder.updateColumnValue("msg_status", Integer.valueOf(49));
			updatebuilder.update();
			// This update matches msg_type 17 anywhere in the shared table, not only rows whose
			// reverse2 is this uid.
			UpdateBuilder<Im1v1MsgInfo, Long> updatebuilder1
					= dao.updateBuilder();
			updatebuilder1.where().eq("msg_type", Byte.valueOf((byte) 17));
			updatebuilder1.updateColumnValue("msg_status",
					Integer.valueOf(49));
			updatebuilder1.update();
		}
	}
}
