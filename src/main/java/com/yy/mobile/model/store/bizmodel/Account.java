/*
 * Holds one immutable snapshot of account data as a State, covering identity, login details,
 * online state, third-party login data and the auto-login flag. Instances are made only through
 * the nested Builder, whose private constructor copies the builder's fields one by one. To change
 * a value, copy an existing Account into a new Builder, set what differs and build again. equals
 * and hashCode cover the same thirteen fields, so equal accounts hash alike.
 */
package com.yy.mobile.model.store.bizmodel;

import androidx.annotation.NonNull;

import com.yy.mobile.model.store.State;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.user.UserInfo;

/**
 * 帐号相关的数据
 *
 */
public final class Account extends State {
    // Data
    public final long userId;
    public final String name;
    /**
     * Compared in equals and hashed like the other fields, but left out of toString, so it never
     * appears in the text form.
     */
    public final String encryptedPassword;
    public final String passport;
    public final IAuthCore.LoginType loginType;
    public final long loginTime;
    public final UserInfo.OnlineState onlineState;
    public final String iconUrl;

    public final String reserve1;
    public final String reserve2;

    //第三方登录
    public final String thirdPartyToken;
    /**
     * Is IAuthCore.ThirdType.None, not null, when built from an empty Builder; a copied account
     * keeps the source's value.
     */
    public final IAuthCore.ThirdType thirdPartyType;

    /**
     * An empty Builder sets this to false, so the Builder field's initial true is never what gets
     * built.
     */
    public final boolean autoLogin;

    /**
     * Returns true only when the other object has exactly this class and all thirteen fields
     * match. Longs, the boolean and the enums are compared with ==, and each String with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Rejects null and any object of another runtime class; since Account is final, this
        // equals an instanceof test.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        Account account = (Account) obj;
        if (this.userId != account.userId) {
            return false;
        }
        if (this.loginTime != account.loginTime) {
            return false;
        }
        if (this.autoLogin != account.autoLogin) {
            return false;
        }
        // Null-aware String comparison: if this value is null the other must be null too,
        // otherwise String.equals decides. The same pattern repeats for every String field below.
        if (name != null ? !name.equals(account.name) : account.name != null) {
            return false;
        }
        if (encryptedPassword != null ? !encryptedPassword.equals(account.encryptedPassword) : account.encryptedPassword != null) {
            return false;
        }
        if (passport != null ? !passport.equals(account.passport) : account.passport != null) {
            return false;
        }
        if (this.loginType != account.loginType) {
            return false;
        }
        if (this.onlineState != account.onlineState) {
            return false;
        }

        if (iconUrl != null ? !iconUrl.equals(account.iconUrl) : account.iconUrl != null) {
            return false;
        }

        if (reserve1 != null ? !reserve1.equals(account.reserve1) : account.reserve1 != null) {
            return false;
        }
        if (reserve2 != null ? !reserve2.equals(account.reserve2) : account.reserve2 != null) {
            return false;
        }
        if (thirdPartyToken != null ? !thirdPartyToken.equals(account.thirdPartyToken) : account.thirdPartyToken != null) {
            return false;
        }
        if (this.thirdPartyType != account.thirdPartyType) {
            return false;
        }
        return true;
    }

    /**
     * Folds in the same thirteen fields that equals compares, using the usual multiply-by-31
     * chain, so equal accounts give equal hashes; a null reference adds 0.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For userId
        // 4294967298 (2^32 + 2), the high half is 1 and the low half is 2, giving 3.
        int result = (int) (userId ^ (userId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (encryptedPassword != null ? encryptedPassword.hashCode() : 0);
        result = 31 * result + (passport != null ? passport.hashCode() : 0);
        result = 31 * result + (loginType != null ? loginType.hashCode() : 0);
        result = 31 * result + (int) (loginTime ^ (loginTime >>> 32));
        result = 31 * result + (onlineState != null ? onlineState.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);

        result = 31 * result + (reserve1 != null ? reserve1.hashCode() : 0);
        result = 31 * result + (reserve2 != null ? reserve2.hashCode() : 0);
        result = 31 * result + (thirdPartyToken != null ? thirdPartyToken.hashCode() : 0);
        result = 31 * result + (thirdPartyType != null ? thirdPartyType.hashCode() : 0);


        // The boolean adds 1 for true and 0 for false.
        result = 31 * result + (autoLogin ? 1 : 0);
        return result;
    }

    /**
     * Text of every field except encryptedPassword; String values are wrapped in single quotes and
     * nulls print as null.
     */
    @Override
    public String toString() {
        return "Account{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", passport='" + passport + '\'' +
                ", loginType=" + loginType +
                ", loginTime=" + loginTime +
                ", onlineState=" + onlineState +
                ", iconUrl='" + iconUrl + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", thirdPartyToken='" + thirdPartyToken + '\'' +
                ", thirdPartyType=" + thirdPartyType +
                ", autoLogin=" + autoLogin +
                '}';
    }

    /**
     * Private, so Builder.build() is the only way to get an Account. It passes the builder to
     * State's constructor first, then copies each field, so later builder changes do not reach
     * this instance.
     */
    private Account(Builder builder) {
        super(builder);
        this.userId = builder.userId;
        this.name = builder.name;
        this.encryptedPassword = builder.encryptedPassword;
        this.passport = builder.passport;
        this.loginTime = builder.loginTime;
        this.loginType = builder.loginType;
        this.onlineState = builder.onlineState;
        this.iconUrl = builder.iconUrl;

        this.reserve1 = builder.reserve1;
        this.reserve2 = builder.reserve2;
        this.thirdPartyToken = builder.thirdPartyToken;
        this.thirdPartyType = builder.thirdPartyType;
        this.autoLogin = builder.autoLogin;
    }

    /**
     * Mutable collector for Account fields. Each setter stores its argument as given, with no
     * checks, and returns this for chaining, and build() may be called repeatedly to make separate
     * instances.
     */
    public static class Builder extends State.Builder<Account> {
        // Data
        private long userId;
        private String name;
        private String encryptedPassword;
        private String passport;
        private IAuthCore.LoginType loginType;
        private long loginTime;
        private UserInfo.OnlineState onlineState;
        private String iconUrl;

        private String reserve1;
        private String reserve2;

        private String thirdPartyToken;
        private IAuthCore.ThirdType thirdPartyType;

        /**
         * This initial value never survives construction. Both constructors end in
         * Builder(Account), which sets false for a null source or copies the source's flag.
         */
        private boolean autoLogin = true;

        /**
         * Starts an empty builder by delegating to Builder(Account) with null, which applies the
         * non-null defaults.
         */
        public Builder() {
            this((Account) null);
        }


        public Builder setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

        public Builder setEncryptedPassword(String encryptedPassword) {
            this.encryptedPassword = encryptedPassword;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setLoginTime(long loginTime) {
            this.loginTime = loginTime;
            return this;
        }

        public Builder setLoginType(IAuthCore.LoginType loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOnlineState(UserInfo.OnlineState onlineState) {
            this.onlineState = onlineState;
            return this;
        }

        public Builder setPassport(String passport) {
            this.passport = passport;
            return this;
        }

        public Builder setReserve1(String reserve1) {
            this.reserve1 = reserve1;
            return this;
        }

        public Builder setReserve2(String reServe2) {
            this.reserve2 = reServe2;
            return this;
        }

        public Builder setThirdPartyToken(String ThirdpartyToken) {
            this.thirdPartyToken = ThirdpartyToken;
            return this;
        }

        public Builder setThirdPartyType(IAuthCore.ThirdType thirdPartyTypeName) {
            this.thirdPartyType = thirdPartyTypeName;
            return this;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Copy constructor. With null it leaves the id and login time at 0 and the strings and
         * login type null, but sets online state to Online, third-party type to None and autoLogin
         * to false. With an account it copies all thirteen fields, so setting a few and calling
         * build() yields a changed copy while the source stays as it was.
         */
        public Builder(Account account) {
            if (account == null) {
                this.onlineState = UserInfo.OnlineState.Online;
                this.thirdPartyType = IAuthCore.ThirdType.None;
                this.autoLogin = false;
                return;
            }

            this.userId = account.userId;
            this.name = account.name;
            this.encryptedPassword = account.encryptedPassword;
            this.passport = account.passport;
            this.loginTime = account.loginTime;
            this.loginType = account.loginType;
            this.onlineState = account.onlineState;
            this.iconUrl = account.iconUrl;

            this.reserve1 = account.reserve1;
            this.reserve2 = account.reserve2;
            this.thirdPartyToken = account.thirdPartyToken;
            this.thirdPartyType = account.thirdPartyType;
            this.autoLogin = account.autoLogin;
        }

        /**
         * Never returns null; each call creates a new Account from the builder's current values.
         */
        @NonNull
        @Override
        public Account build() {
            return new Account(this);
        }
    }
}
