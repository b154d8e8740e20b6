/*
 * Task that sets the lottery core's progress to 4 when run, with no other effect.
 */
package com.garvato.business.lottery;

class StatusOpenRunnable implements Runnable {

    final LotteryCoreImpl core;

    StatusOpenRunnable(LotteryCoreImpl core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.setProgress(4);
    }
}
