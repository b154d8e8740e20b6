/*
 * AccountInfo with an autoLogin flag that is true by default and after reset. Only the
 * LastLoginAccountInfo copy constructor carries the flag across; copying a plain AccountInfo
 * leaves it true.
 */
package com.garvato.business.auth;

public class LastLoginAccountInfo extends AccountInfo {

    public static final String AUTO_LOGIN = "auto_login";

    public boolean autoLogin = true;

    public LastLoginAccountInfo() {
        super();
    }

    @Override
    public void reset() {
        super.reset();
        autoLogin = true;
    }

    public LastLoginAccountInfo(AccountInfo account) {
        super(account);
    }

    public LastLoginAccountInfo(LastLoginAccountInfo account) {
        super(account);
        this.autoLogin = account.autoLogin;
    }
}
