/*
 * Runnable that ends the current process with status 0; KeepAliveService posts it after its task
 * is removed.
 */
package com.garvato.business.gamevoice.keepalive;

class ExitProcessTask implements Runnable {

    final KeepAliveService service;

    ExitProcessTask(KeepAliveService service) {
        this.service = service;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
