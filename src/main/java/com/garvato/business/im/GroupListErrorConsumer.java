/*
 * RxJava error consumer that logs the throwable as a warning under the ImGroupCoreImpl tag, then
 * returns without rethrowing.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupListErrorConsumer implements Consumer<Throwable> {
    final ImGroupCoreImpl core;

    GroupListErrorConsumer(ImGroupCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupCoreImpl", "queryGroupList failed.", throwable);
    }
}
