/*
 * Contract for refreshing users, requesting one user's detail info and receiving updated user
 * info.
 */
package com.garvato.business.user;

import com.garvato.common.core.CoreService;

import java.util.List;

public interface UserInfoObserver extends CoreService {
    void refreshUsers(List<Long> uids);

    void queryDetailUserInfo(long uid);

    void onUserInfoUpdated(UserInfo userInfo);
}
