package com.garvato.business.im;

import com.j256.ormlite.table.DatabaseTableConfig;

import io.reactivex.functions.Consumer;

/**
 * Queries the uid's last undeleted message and unread count again once the table config is ready;
 * the config value is not read.
 */
class Im1v1ClearConsumer implements Consumer<DatabaseTableConfig<Im1v1MsgInfo>> {
   final long uid;
   final Im1v1CoreImpl core;

   Im1v1ClearConsumer(Im1v1CoreImpl core, long uid) {
      this.core = core;
      this.uid = uid;
   }

   @Override
   public void accept(DatabaseTableConfig<Im1v1MsgInfo> config) throws Exception {
      this.core.imDbApi.queryLastNotDelete1v1Msg(this.uid);
   }
}
