/*
 * Counts unread incoming messages for one buddy and stores the count in result.data. It prepares
 * the 1v1 table config for the buddy, makes sure that table exists and gets a DAO for it. If the
 * prepared table keeps the requested name, one query counts rows with read_state 16, a sender
 * other than selfUid and msg_status 48. Otherwise the same filter runs twice, once limited to
 * reverse2 equal to the buddy uid and once to msg_type 17, and the two counts are added.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class UnreadMsgCountConsumer
  implements Consumer<DbResult<Long>>
{
  final long buddyUid;
  final ImDbHelper owner;
  final String tableName;
  final long selfUid;
  
  UnreadMsgCountConsumer(ImDbHelper owner, long buddyUid, String tableName, long selfUid)
  {
    this.owner = owner;
    this.buddyUid = buddyUid;
    this.tableName = tableName;
    this.selfUid = selfUid;
  }
  
  @Override
  public void accept(DbResult<Long> result)
    throws Exception
  {
    DatabaseTableConfig config = owner.prepare1v1Table(buddyUid, tableName);
    MLog.verbose("ImDb", "queryCountOfUnreadMsg create table with name = " + config.getTableName());
    DbManager.createConfigTable(buddyUid, config);
    Dao dao = owner.recreateDao(config);
    Long count;
    if (tableName.equals(config.getTableName()))
    {
      Where where = dao.queryBuilder().where();
      where.eq("read_state", Integer.valueOf(16));
      where.and();
      where.ne("send_uid", selfUid);
      where.and();
      where.eq("msg_status", Integer.valueOf(48));
      count = where.countOf();
    }
    else
    {
      Where buddyWhere = dao.queryBuilder().where();
      buddyWhere.eq("read_state", Integer.valueOf(16));
      buddyWhere.and();
      buddyWhere.ne("send_uid", selfUid);
      buddyWhere.and();
      buddyWhere.eq("msg_status", Integer.valueOf(48));
      buddyWhere.and();
      // reverse2 is compared with the buddy uid turned into a string, so 42 is matched as "42".
      buddyWhere.eq("reverse2", "" + buddyUid);
      Long buddyCount = buddyWhere.countOf();
      Where typeWhere = dao.queryBuilder().where();
      typeWhere.eq("read_state", Integer.valueOf(16));
      typeWhere.and();
      typeWhere.ne("send_uid", selfUid);
      typeWhere.and();
      typeWhere.eq("msg_status", Integer.valueOf(48));
      typeWhere.and();
      typeWhere.eq("msg_type", Byte.valueOf((byte)17));
      count = buddyCount + typeWhere.countOf();
    }
    result.data = count;
  }
}
