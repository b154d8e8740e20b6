package com.garvato.business.account;

import com.garvato.common.core.CoreService;

/**
 * Account state flags held by the core service.
 */
public interface IAccountCenterCore extends CoreService {


    /**********************************************
     **                 enum class               **
     **********************************************/

    enum LocalError {
        /**
         * 成功
         */
        SUCCESS,
        /**
         * 失败
         */
        FAIL,
        /**
         * 手机号不合法
         */
        INVALID_PHONE_NUMBER,
        /**
         * 短信验证码不合法
         */
        INVALID_SMS_CODE,
        /**
         * 密码不合法
         */
        INVALID_PASSWORD,
        /**
         * 短信模板不合法
         */
        INVALID_SMS_TEMPLATE
    }

    String getAccountName();


    /**
     * The setters below only record state; callers keep it in sync with the server.
     */
    boolean isEmailBound();

    boolean isPhoneBound();

    boolean isPasswordSet();

    boolean isSmsVerified();

    void setPhoneBound(boolean phoneBound);

    void setSmsVerified(boolean verified);

    void setPasswordSet(boolean passwordSet);

    void setEmailBound(boolean emailBound);

    /** Marks that a login failure sent the user back to the login page. */
    void setJumpToLogin(boolean jumpToLogin);

    /** A new user is sent to the first profile edit after login; cleared once that is shown. */
    void setNewUserFlag(boolean newUser);

    /** The user still has to fill in the profile (a new user who has not edited it yet). */
    boolean needEditInfo();

    /** Marks that the splash screen sent the user to the login page. */
    void setToLoginPage(boolean toLoginPage);

    /** Set when the login page opens the register page, read when it returns. */
    void setFromRegister(boolean fromRegister);

    boolean isFromRegister();

    /** Set when the login page opens the find-password page, read when it returns. */
    void setFromFindPassword(boolean fromFindPassword);

    boolean isFromFindPassword();

    /** The phone number of the logged-in account, as the account core knows it. */
    String getPhoneNumber();

}
