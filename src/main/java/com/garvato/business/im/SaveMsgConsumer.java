/*
 * Writes the given Im1v1MsgInfo with createOrUpdate on the supplied Dao, then puts that same
 * object into the DbResult so subscribers receive the saved message.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class SaveMsgConsumer implements Consumer<DbResult<Im1v1MsgInfo>> {

	final ImDbHelper owner;
	final Dao dao;
	final Im1v1MsgInfo msg;

	SaveMsgConsumer(
			ImDbHelper imdbhelper,Dao dao1,Im1v1MsgInfo dbmsg
			) {
		owner = imdbhelper;
		dao=dao1;
		msg=dbmsg;
	}

	@Override
	public void accept(DbResult<Im1v1MsgInfo> dbresult) throws Exception {
		dao.createOrUpdate(msg);
		dbresult.data = msg;
	}
}
