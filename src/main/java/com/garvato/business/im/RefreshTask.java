/*
 * Runnable that calls pullLoginMsgs on its Im1v1CoreImpl when run.
 */
package com.garvato.business.im;

class RefreshTask implements Runnable {

    final Im1v1CoreImpl owner;

    RefreshTask(Im1v1CoreImpl im1v1CoreImpl) {
        this.owner = im1v1CoreImpl;
    }

    @Override
    public void run() {
        this.owner.pullLoginMsgs();
    }
}
