/*
 * Runnable that finishes the given payment result activity; it is posted with a delay once a
 * payment response arrives.
 */
package com.almefen.zhuiyin.wxapi;

class FinishActivityRunnable implements Runnable {
    final WXPayEntryActivity activity;

    FinishActivityRunnable(WXPayEntryActivity wXPayEntryActivity) {
        this.activity = wXPayEntryActivity;
    }

    public void run() {
        this.activity.finish();
    }
}
