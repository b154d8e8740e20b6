/*
 * Runnable for a user-info event: each IMUInfo is parsed, pushed to K_USERINFO_UPDATE_OBSERVER,
 * given third-party login overrides, timestamped and merged into UserCoreImpl. A context starting
 * with "1" marks a batch, collected and dispatched as onRequestBasicUserInfo; otherwise only the
 * first user is cached and dispatched as onRequestDetailUserInfo.
 */
package com.garvato.business.user;

import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.bratevik.outlet.LoginEvent;

import java.util.ArrayList;
import java.util.List;

class UserInfoUpdateTask implements Runnable {

    final UserCoreImpl parent;
    final LoginEvent.ETIMUInfoKeyVal keyVal;

    UserInfoUpdateTask(UserCoreImpl parent, LoginEvent.ETIMUInfoKeyVal keyVal) {
        this.parent = parent;
        this.keyVal = keyVal;
    }

    @Override
    public void run() {
        // E.g. ctx "1:abc" is a batch, while null or "0:abc" is a single detail request.
        boolean isBatch = keyVal.getCtx() != null
                && keyVal.getCtx().startsWith("1");
        List<Long> keys = new ArrayList<>();
        List<UserInfo> userList = new ArrayList<>();
        for (LoginEvent.IMUInfo uinfo : keyVal.uinfos) {
            UserInfo user = UserInfoParser.parseUserInfo(uinfo);
            RxUtils.instance().push("K_USERINFO_UPDATE_OBSERVER", user);
            MLog.info("UserCoreImpl", "------- isNewUser:%b,userId:%d, currentUserId:%d, isBatch:%b",
                    parent.thirdLoginFlag, user.userId, parent.thirdLoginUid, isBatch);
            // The third-party login icon and name replace the parsed ones before merging, so the
            // merged and cached user carries them.
            if (parent.thirdLoginFlag && user.userId == parent.thirdLoginUid) {
                user.iconUrl = parent.thirdLoginIconUrl;
                user.nickName = parent.thirdLoginName;
            }
            parent.fillIconUrl100(user);
            user.updateTime = System.currentTimeMillis();
            UserInfo mergedUser = parent.mergeUserInfo(user.userId, user);
            // The list keeps the unmerged user, while the detail dispatch below sends the merged
            // one.
            userList.add(user);
            boolean hasMyInfo = false;
            if (!isBatch) {
                parent.userDbCache.onUserInfoUpdated(user);
                MLog.info("UserCoreImpl", "onRequestDetailUserInfo uid:" + user.userId + ", ctx:" + keyVal.getCtx());
                CoreManager.getCore(ICoreDispatcher.class).dispatch(IUserClient.class, "onRequestDetailUserInfo",
                        user.userId, mergedUser, hasMyInfo, null);
                if (parent.thirdLoginFlag && user.userId == parent.thirdLoginUid) {
                    MLog.info("UserCoreImpl", "save third info :%s", user.userId);
                    CoreManager.getUserCore().updateUserInfo(user);
                }
                // Later entries are skipped; a non-batch event with no entries falls through to
                // the basic-info dispatch with an empty list.
                return;
            }
        }
        MLog.info("UserCoreImpl", "onRequestBasicUserInfo userList.size():" + userList.size() + ", ctx:" + keyVal.getCtx());
        String ctx = keyVal.getCtx();
        // Runs before the dispatch, with keys still empty.
        parent.processMaybeEmitter(ctx, userList);
        CoreManager.getCore(ICoreDispatcher.class).dispatch(IUserClient.class, "onRequestBasicUserInfo",
                keys, userList, false, null, keyVal.getCtx());
    }
}
