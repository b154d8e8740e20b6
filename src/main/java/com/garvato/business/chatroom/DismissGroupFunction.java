/*
 * Second step of a dismiss. If the idle check gave false it fails with a do-not-repeat error;
 * otherwise it returns dismissWithTimeout for the stored group id.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Function;

class DismissGroupFunction implements Function<Boolean, io.reactivex.MaybeSource<Long>> {

    final DismissGroupHandler dismissGroupHandler;
    final long groupId;

    DismissGroupFunction(DismissGroupHandler dismissGroupHandler, long groupId) {
        this.dismissGroupHandler = dismissGroupHandler;
        this.groupId = groupId;
    }

    @Override
    public io.reactivex.MaybeSource<Long> apply(Boolean idle) throws Exception {
        if (!idle) {
            throw new RuntimeException("请勿重复操作");
        }

        return dismissGroupHandler.dismissWithTimeout(groupId);
    }
}
