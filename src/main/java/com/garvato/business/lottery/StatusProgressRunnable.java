/*
 * Task that sets the lottery core's progress to 5, then schedules the next poll from the core's
 * current left seconds.
 */
package com.garvato.business.lottery;

class StatusProgressRunnable implements Runnable {

    final LotteryCoreImpl core;

    StatusProgressRunnable(LotteryCoreImpl core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.setProgress(5);
        core.schedulePoll(core.getCurrentLeftSecond());
    }
}
