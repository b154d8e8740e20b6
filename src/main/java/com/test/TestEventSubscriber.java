/*
 * RxJava consumer for TestActivity.StickyMessage events that builds a tip from the message text,
 * logs it under the tester tag and shows it as an activity toast.
 */
package com.test;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class TestEventSubscriber implements Consumer<TestActivity.StickyMessage> {

        final TestActivity activity;

        TestEventSubscriber(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(TestActivity.StickyMessage msg) throws Exception {
            String tips = "TestEvent1 接受 msg:" + msg.message;
            MLog.info("tester", tips);
            activity.toast(tips);
        }
    }
