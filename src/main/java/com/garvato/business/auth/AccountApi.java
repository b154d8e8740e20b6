/*
 * Contract for keeping the last logged-in account and the saved account list: save, read and clear
 * the last login, and save, delete or query stored accounts.
 */
package com.garvato.business.auth;

import com.garvato.common.core.CoreService;

public interface AccountApi extends CoreService {

	void clearLastLoginAccount();

	/**
	 * 删除某个账号信息
	 */
	void deleteAccount(AccountInfo accountInfo);

	LastLoginAccountInfo getLastLoginAccount();

	/** 获取上次登陆用户的id；如果没有保存的登录账号，则返回0 */
	long getLastLoginUserId();

	void saveAccountInfo(AccountInfo accountInfo);

	void saveLastLoginAccount(LastLoginAccountInfo info);

	void queryAllAccounts();

	void saveLoginPrefs(LastLoginAccountInfo info);
}
