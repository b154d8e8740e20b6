/*
 * Core service contract with three checks that carry older saved login, recent-channel and
 * account-list data into current storage.
 */
package com.garvato.business.override;

import com.garvato.common.core.CoreService;

public interface LegacyDataUpdater extends CoreService {
    //上一次登录的账户信息
    void checkLastLoginInfoUpdate();
    //最近访问频道
    void checkVisitChannelUpdate();
    //账户列表
    void checkAuthAccountInfoUpdate();
}
