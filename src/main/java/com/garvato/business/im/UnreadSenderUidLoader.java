/*
 * Collects the sender uids of friend-message conversations that still have unread messages, using
 * a raw query that selects only senderUid, and stores them as longs in the result.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

class UnreadSenderUidLoader implements Consumer<DbResult<List<Long>>> {
    final ImDbHelper dbHelper;

    UnreadSenderUidLoader(ImDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void accept(DbResult<List<Long>> result) throws Exception {
        Dao dao = this.dbHelper.getDao(MyMessageInfo.class);
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.selectColumns("senderUid");
        // Only rows whose unReadCount is above zero and whose msgType is FriendMsg match.
        queryBuilder.where().gt("unReadCount", Integer.valueOf(0)).and().eq("msgType", MessageType.FriendMsg);
        // Raw results arrive as string arrays with senderUid in column 0; each value is parsed
        // with Long.parseLong, which throws NumberFormatException on non-numeric text.
        GenericRawResults<String[]> rawResults = dao.queryRaw(queryBuilder.prepareStatementString());
        List<Long> list = new ArrayList<>();
        for (String[] rawStringArray : rawResults) {
            list.add(Long.valueOf(Long.parseLong(rawStringArray[0])));
        }
        // close releases the raw result set once all rows have been read.
        rawResults.close();
        result.data = list;
    }
}
