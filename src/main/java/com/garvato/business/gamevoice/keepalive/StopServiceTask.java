/*
 * Runnable that removes the notification of the service it was built with and stops that service.
 */
package com.garvato.business.gamevoice.keepalive;

class StopServiceTask implements Runnable {

    final KeepAliveService service;

    StopServiceTask(KeepAliveService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopForeground(true);
        service.stopSelf();
    }
}
