/*
 * Keeps account state in memory: flags for email, phone, password, SMS verification, new user and
 * the login-page navigation. Each flag starts false and changes only through its setter. On
 * construction it registers itself with CoreManager as an annotated client. Nothing is persisted,
 * so every value returns to its initial state when the process restarts.
 */
package com.garvato.business.account;

import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

public class AccountCenterCoreImpl extends CoreClientBase implements IAccountCenterCore {

    private boolean emailBound = false;
    private boolean phoneBound = false;
    private boolean passwordSet = false;
    private boolean smsVerified = false;

    private String accountName;
    private long refreshTime = 0L;
    private long loginTime = 0L;
    private boolean accountLocked = false;
    private boolean jumpToLogin = false;
    private boolean newUser = false;
    private boolean toLoginPage = false;
    private boolean fromRegister = false;
    private boolean fromFindPassword = false;
    private String phoneNumber;

    public AccountCenterCoreImpl() {
        // Field initializers have already run before this body, so anything CoreManager calls back
        // during registration sees the default values.
        CoreManager.registerAnnotatedClient(this);
    }

    @Override
    public boolean isEmailBound() {
        return emailBound;
    }

    @Override
    public boolean isPhoneBound() {
        return phoneBound;
    }

    @Override
    public boolean isPasswordSet() {
        return passwordSet;
    }

    @Override
    public boolean isSmsVerified() {
        return smsVerified;
    }

    @Override
    public void setPhoneBound(boolean phoneBound) {
        this.phoneBound = phoneBound;
    }

    @Override
    public void setSmsVerified(boolean verified) {
        this.smsVerified = verified;
    }

    @Override
    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }

    @Override
    public void setEmailBound(boolean emailBound) {
        this.emailBound = emailBound;
    }

    @Override
    public void setJumpToLogin(boolean jumpToLogin) {
        this.jumpToLogin = jumpToLogin;
    }

    @Override
    public void setNewUserFlag(boolean newUser) {
        this.newUser = newUser;
    }

    /**
     * Mirrors the newUser flag: true only between setNewUserFlag(true) and a later
     * setNewUserFlag(false).
     */
    @Override
    public boolean needEditInfo() {
        return newUser;
    }

    @Override
    public void setToLoginPage(boolean toLoginPage) {
        this.toLoginPage = toLoginPage;
    }

    @Override
    public void setFromRegister(boolean fromRegister) {
        this.fromRegister = fromRegister;
    }

    @Override
    public boolean isFromRegister() {
        return fromRegister;
    }

    @Override
    public void setFromFindPassword(boolean fromFindPassword) {
        this.fromFindPassword = fromFindPassword;
    }

    @Override
    public boolean isFromFindPassword() {
        return fromFindPassword;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }
}
