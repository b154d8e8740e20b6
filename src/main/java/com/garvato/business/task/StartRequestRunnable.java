/*
 * Calls a request's start on an executor thread, off the scheduler and handler threads.
 */
package com.garvato.business.task;

class StartRequestRunnable implements Runnable {
    final RequestRoleManager manager;
    final BaseRequest request;

    StartRequestRunnable(RequestRoleManager manager, BaseRequest request) {

        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        request.start();
    }
}
