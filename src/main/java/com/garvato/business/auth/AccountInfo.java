/*
 * Persists one signed-in account as an ORMLite row in table Auth_AccountInfo, keyed by userId. The
 * string constants name the columns, so queries such as the login-time ordering in
 * QueryAllAccountsTask refer to them rather than to literals. reset defines the blank state that
 * the no-argument constructor applies, and the copy constructor duplicates every field. A field
 * added to the class has to be handled in reset, in the copy constructor and in toString.
 */
package com.garvato.business.auth;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garvato.business.user.UserInfo;

import java.io.Serializable;

/**
 * 帐号信息
 */
@DatabaseTable(tableName = "Auth_AccountInfo")
public class AccountInfo implements Serializable {

    /**
     * Column names used by the annotations below; a field annotated without a columnName is stored
     * under its Java field name.
     */
    public static final String USER_ID_FIELD = "userId";
    public static final String NAME_FIELD = "name";
    public static final String PASSPORT_FIELD = "passport";
    public static final String PASSWORD_FIELD = "encryptedPassword";
    public static final String LOGIN_TYPE_FIELD = "loginType";
    public static final String LOGIN_TIME_FIELD = "loginTime";
    public static final String USER_ICON_URL = "iconUrl";
    public static final String ONLINE_STATE_FIELD = "onlineState";
    public static final String THIRD_PARTY_TOKEN = "third_party_token";
    public static final String THIRD_PARTY_TYPE = "third_party_type";
    public static final String CREDIT_FIELD = "credit";

    /**
     * Primary key: ORMLite's createOrUpdate and delete in SaveAccountTask and DeleteAccountTask
     * match rows by this value, so two accounts with the same userId share one row.
     */
    @DatabaseField(id = true, columnName = USER_ID_FIELD)
    public long userId;

    @DatabaseField(columnName = NAME_FIELD)
    public String name;

    @DatabaseField(columnName = PASSWORD_FIELD)
    public String encryptedPassword;

    @DatabaseField(columnName = PASSPORT_FIELD)
    public String passport;

    @DatabaseField(columnName = LOGIN_TYPE_FIELD)
    public IAuthCore.LoginType loginType;

    @DatabaseField(columnName = LOGIN_TIME_FIELD)
    public long loginTime;

    @DatabaseField(columnName = ONLINE_STATE_FIELD)
    public UserInfo.OnlineState onlineState;

    @DatabaseField
    public String reserve1;

    @DatabaseField
    public String reserve2;

    @DatabaseField(columnName = USER_ICON_URL)
    public String iconUrl;

    @DatabaseField
    public String thirdPartyToken;

    @DatabaseField(columnName = CREDIT_FIELD)
    public String credit;

    /**
     * Not annotated, so it is never written to the table; a row loaded through the no-argument
     * constructor comes back with ThirdType.None.
     */
    public IAuthCore.ThirdType thirdPartyType = IAuthCore.ThirdType.None;

    /**
     * ORMLite builds rows through this constructor, so a loaded row starts from the reset defaults
     * before its columns are filled in.
     */
    public AccountInfo() {
        reset();
    }

    /**
     * LastLoginAccountInfo overrides this; because the superclass constructor calls it, the
     * override runs before subclass field initializers.
     */
    public void reset() {
        userId = 0;
        name = null;
        encryptedPassword = null;
        passport = null;
        loginType = IAuthCore.LoginType.None;
        loginTime = 0;
        // Unlike the other reference fields, onlineState resets to Online rather than to null.
        onlineState = UserInfo.OnlineState.Online;
        reserve1 = null;
        reserve2 = null;
        iconUrl = null;
        thirdPartyToken = null;
        thirdPartyType = IAuthCore.ThirdType.None;
        credit = null;
    }

    @Override
    public String toString() {
        return "AccountInfo{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", encryptedPassword='" + encryptedPassword + '\'' +
                ", passport='" + passport + '\'' +
                ", loginType=" + loginType +
                ", loginTime=" + loginTime +
                ", onlineState=" + onlineState +
                ", iconUrl='" + iconUrl + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", thirdPartyToken='" + thirdPartyToken + '\'' +
                ", credit='" + credit + '\'' +
                ", thirdPartyType=" + thirdPartyType +
                '}';
    }

    /**
     * Copies each field directly without calling reset; strings and enums are immutable, so the
     * shallow copy shares no mutable state. A null argument throws NullPointerException.
     */
    public AccountInfo(AccountInfo account) {
        this.userId = account.userId;
        this.name = account.name;
        this.encryptedPassword = account.encryptedPassword;
        this.passport = account.passport;
        this.loginType = account.loginType;
        this.loginTime = account.loginTime;
        this.onlineState = account.onlineState;
        this.reserve1 = account.reserve1;
        this.reserve2 = account.reserve2;
        this.iconUrl = account.iconUrl;
        this.thirdPartyToken = account.thirdPartyToken;
        this.thirdPartyType = account.thirdPartyType;
        this.credit = account.credit;
    }
}
