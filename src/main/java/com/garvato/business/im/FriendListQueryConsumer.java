/*
 * Fills a database result with every row of the un-friend table: the helper builds that table's
 * config, a DAO is obtained for it, and queryForAll's list becomes result.data.
 */
package com.garvato.business.im;

import com.j256.ormlite.table.DatabaseTableConfig;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.List;

class FriendListQueryConsumer
  implements Consumer<DbResult<List<ImFriendInfo>>>
{
  final ImDbHelper dbHelper;
  
  FriendListQueryConsumer(ImDbHelper dbHelper)
  {
    this.dbHelper = dbHelper;
  }
  
  @Override
  public void accept(DbResult<List<ImFriendInfo>> result)
    throws Exception
  {
    DatabaseTableConfig config = dbHelper.buildUnFriendTableConfig();
    // Any earlier value in result.data is overwritten, and exceptions from the query propagate out
    // of accept.
    result.data = dbHelper.recreateDao(config).queryForAll();
  }
}
