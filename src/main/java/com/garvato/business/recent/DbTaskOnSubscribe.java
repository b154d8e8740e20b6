/*
 * Starts a database task lazily: nothing runs until the Maybe is subscribed, and then each
 * subscription builds its own DbTaskObserver for its emitter and hands it to the owner's
 * executeTask.
 */
package com.garvato.business.recent;

import com.garvato.common.db.DbTask;

import io.reactivex.functions.Consumer;

class DbTaskOnSubscribe implements io.reactivex.MaybeOnSubscribe {

    final RecentChannelDbImpl owner;
    final Consumer action;

    DbTaskOnSubscribe(RecentChannelDbImpl recentChannelDb, Consumer action) {
        this.owner = recentChannelDb;
        this.action = action;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter emitter) throws Exception {
        DbTask task = new DbTaskObserver(this, emitter);
        owner.executeTask(task);
    }
}
