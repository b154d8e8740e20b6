/*
 * Passes the delay chosen for a delayed task to its owning DbThread, which queues the task after
 * that delay.
 */
package com.garvato.common.db;

class DelayForwarder implements DelayedDbTask.DelayCallback {
    final DbThread owner;

    DelayForwarder(DbThread owner2) {
        this.owner = owner2;
    }

    @Override // com.garvato.common.db.DelayedDbTask.DelayCallback
    public void onDelayed(DelayedDbTask op, long delay) {
        this.owner.scheduleDelayed(op, delay);
    }
}
