/*
 * Task that sets the lottery core's progress to 6 when run, with no other effect.
 */
package com.garvato.business.lottery;

class StatusEndRunnable implements Runnable {
    final LotteryCoreImpl core;

    StatusEndRunnable(LotteryCoreImpl core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.setProgress(6);
    }
}
