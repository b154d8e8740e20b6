/*
 * On each Long, which it ignores, posts a new DelayedTaskRunnable holding this consumer, and with
 * it buddyId, to the host's main handler with a delay of 100.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class DelayedPostConsumer implements Consumer<Long> {
    final ImDbHelper host;
    final long buddyId;

    DelayedPostConsumer(ImDbHelper host, long buddyId) {
        this.host = host;
        this.buddyId = buddyId;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        host.mainHandler.postDelayed(new DelayedTaskRunnable(this), 100L);
    }
}
