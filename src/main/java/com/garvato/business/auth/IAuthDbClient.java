package com.garvato.business.auth;

import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;

import java.util.List;

/**
 * {@link AccountManager}的客户端回调
 */
public interface IAuthDbClient extends ICoreClient {

    /**
     * 所有帐号的查询回调
     */
    public void onQueryAllAccounts(List<AccountInfo> accounts, CoreError error);
}
