/*
 * Run by the RequestRoleManager scheduler. While holding manager.lock, it moves up to BATCH_SIZE
 * uids from the head of pendingQueue into sentUids and one request, records the request in
 * runningTasks and submits it. Example: 120 queued uids go out as 50, 50 and then 20 on three
 * successive runs.
 */
package com.garvato.business.task;

class RoleBatchDispatcher implements Runnable {
    // Maximum number of uids sent in one request
    private static final int BATCH_SIZE = 50;

    final RequestRoleManager manager;

    RoleBatchDispatcher(RequestRoleManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            int size = manager.pendingQueue.size();
            if (manager.pendingQueue.isEmpty()) return;
            if (size > BATCH_SIZE) {
                long[] uids = new long[BATCH_SIZE];
                for (int i = 0; i < BATCH_SIZE; i++) {
                    // Taking index 0 each time sends uids in the order they were queued.
                    Long uid = manager.pendingQueue.remove(0);
                    uids[i] = uid;
                    manager.sentUids.add(uid);
                }
                BaseRequest task = manager.createTask(uids);
                if (task != null) {
                    manager.runningTasks.add(task);
                    manager.submitTask(task);
                }
            } else {
                long[] uids = new long[size];
                int i = 0;
                for (Long uid : manager.pendingQueue) {
                    uids[i++] = uid;
                    manager.sentUids.add(uid);
                }
                // Cleared only after copying, because the for-each loop cannot remove while
                // iterating.
                manager.pendingQueue.clear();
                BaseRequest task = manager.createTask(uids);
                if (task != null) {
                    manager.runningTasks.add(task);
                    manager.submitTask(task);
                }

            }

        }
    }
}
