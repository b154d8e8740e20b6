package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.utils.optional.Optional;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * Finds the newest message not deleted (status 48, ImMsgInfo.CREATE) for a conversation; the result
 * is empty when none exists.
 */
class LastNotDeleted1v1MsgQuery implements Consumer<DbResult<Optional<Im1v1MsgInfo>>> {

	final ImDbHelper owner;
	final long uid;
	final String tableKey;
	// msg status
	protected static final int CREATE_STATE = 48;

	LastNotDeleted1v1MsgQuery(ImDbHelper imdbhelper, long uid, String tableKey) {
		owner = imdbhelper;
		this.uid = uid;
		this.tableKey = tableKey;
	}

	@Override
	public void accept(DbResult<Optional<Im1v1MsgInfo>> dbresult) throws Exception {
		DatabaseTableConfig<Im1v1MsgInfo> databasetableconfig = owner
				.prepare1v1Table( uid, tableKey);
		Dao<Im1v1MsgInfo, Long> dao = owner
				.recreateDao(databasetableconfig);
		Im1v1MsgInfo dbmsg;
		// In a shared table, the conversation's own rows (reverse2 equal to uid) are tried first,
		// and only then any undeleted msg_type 17 row.
		if (tableKey.equals(databasetableconfig.getTableName())) {
			dbmsg =  dao.queryForFirst(dao.queryBuilder().orderBy("msg_send_timestamp", false).where().eq("msg_status", Integer.valueOf(CREATE_STATE)).prepare());
		} else {
			Where<Im1v1MsgInfo, Long> where = dao.queryBuilder().orderBy("msg_send_timestamp", false).where();
			dbmsg = dao.queryForFirst(where.eq("msg_status", Integer.valueOf(CREATE_STATE)).
					and().eq("reverse2", (new StringBuilder()).append(uid).toString()).prepare());
			if (dbmsg == null) {
				where = dao.queryBuilder().orderBy("msg_send_timestamp", false).where();
				dbmsg = dao.queryForFirst(where.eq("msg_status", Integer.valueOf(CREATE_STATE)).
						and().eq("msg_type", Byte.valueOf((byte) 17)).prepare());
			}
		}
		dbresult.data = Optional.ofNullable(dbmsg);
	}
}
