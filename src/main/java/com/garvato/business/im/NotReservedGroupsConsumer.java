/*
 * Fills a DbResult with the ImGroupInfo rows whose reserve1 is not "1", the opposite of
 * MarkedGroupsConsumer's query; the table is created first if missing.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class NotReservedGroupsConsumer implements Consumer<DbResult<List<ImGroupInfo>>> {

	final ImDbHelper owner;

	NotReservedGroupsConsumer(ImDbHelper imdbhelper) {
		owner = imdbhelper;
	}

	@Override
	public void accept(DbResult<List<ImGroupInfo>> dbresult) throws Exception {
		TableUtils.createTableIfNotExists(owner.helperHolder.getHelper()
				.getConnectionSource(), com.garvato.business.im.ImGroupInfo.class);
		Dao<ImGroupInfo, Long> dao = owner.getDao(ImGroupInfo.class);
		Where<ImGroupInfo, Long> where = dao.queryBuilder().where();
		where.ne("reserve1", "1");
		// In SQL a NULL reserve1 fails both = and <>, so rows with no reserve1 appear neither here
		// nor in MarkedGroupsConsumer's result.
		dbresult.data = where.query();
	}
}
