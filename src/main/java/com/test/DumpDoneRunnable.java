/*
 * Runnable that shows a short toast announcing a finished dump when run.
 */
package com.test;

import tv.athena.util.toast.ToastUtils;

class DumpDoneRunnable implements Runnable {

        final TestActivity activity;

        DumpDoneRunnable(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ToastUtils.show2("dump完成");
        }
    }
