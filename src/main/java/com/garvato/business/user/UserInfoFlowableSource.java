/*
 * Emits the users for a list of ids: when the cache holds all of them it emits that list and
 * completes; otherwise it records the cached part and a pending flag under cacheKey in
 * UserCoreImpl, then hands the missing ids and the same emitter to requestFlowableUsers.
 */
package com.garvato.business.user;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class UserInfoFlowableSource implements FlowableOnSubscribe<List<UserInfo>> {

    final UserCoreImpl userCore;
    final List userIds;
    final String cacheKey;

    UserInfoFlowableSource(UserCoreImpl userCore, List userIds, String cacheKey) {
        this.userCore = userCore;
        this.userIds = userIds;
        this.cacheKey =cacheKey;
    }

    @Override
    public void subscribe(FlowableEmitter<List<UserInfo>> flowableEmitter) throws Exception {
        List<UserInfo> userList = new ArrayList<>();
        List<Long> userIds2 = new ArrayList();
        Iterator i = userIds.iterator();
        while (i.hasNext()) {
            // userIds is a raw List, so a non-Long element throws ClassCastException here.
            Long userId = (Long) i.next();
            UserInfo user = userCore.getUserInfo(userId);
            if (user == null) {
                userIds2.add(userId);
            } else {
                userList.add(user);
            }
        }
        // An empty id list also takes this path and emits an empty list.
        if (FP.empty(userIds2)) {
            MLog.info("UserCoreImpl", "Flowable get users by cache success");
            flowableEmitter.onNext(userList);
            flowableEmitter.onComplete();
        }
        // Exclusive with the branch above; this method completes the emitter only when nothing is
        // missing.
        if (userIds2.size() > 0) {
            userCore.pendingKeys.put(cacheKey, true);
            userCore.partialResults.put(cacheKey, userList);
            MLog.info("UserCoreImpl", "Flowable get users by cache failed, request by net, key:%s,\n userIds: %s", cacheKey, userIds.toString());
            userCore.requestFlowableUsers(userIds2, cacheKey, flowableEmitter);
        }
    }
}
