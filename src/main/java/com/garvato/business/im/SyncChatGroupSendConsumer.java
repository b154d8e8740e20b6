package com.garvato.business.im;

import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

/**
 * Answers whether the IM database can be used: true once the helper has an open database.
 */
class SyncChatGroupSendConsumer implements Consumer<DbResult<Boolean>> {
    final ImDbHelper owner;

    SyncChatGroupSendConsumer(ImDbHelper owner) {
        this.owner = owner;
    }

    @Override
    public void accept(DbResult<Boolean> result) throws Exception {
        result.data = Boolean.valueOf(owner.getWritableDatabase2() != null);
    }
}
