/*
 * An immutable snapshot of host login data: the login model, the current, last-login and
 * last-logout accounts, an account list, and app IDs. The private constructor means instances come
 * only from Builder.build, which copies each builder field. To change a state, seed a Builder with
 * the old state, set the fields that differ and build a new instance. The getters for the login
 * model and the three accounts log at debug level when the value is null, but still return it.
 */
package com.yy.mobile.model.store;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.model.collection.ImmutableList;
import com.yy.mobile.model.store.bizmodel.Account;
import com.yy.mobile.model.store.bizmodel.LoginModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public final class HostState extends State {

    private static final String TAG = "HostState";
    /**
     * A marker with source retention and no members, so it is dropped at compile time and tags the
     * APP_ID_* strings only for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppID {
    }

    public static final String APP_ID_YY = "yymand";
    public static final String APP_ID_WEREWOLF = "yym35and";


    /**
     * A source-only marker, in the same way, for the APP_ID_WITHOUT_PLATFORM_* strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppIDWithoutPlatform {
    }

    public static final String APP_ID_WITHOUT_PLATFORM_YY = "yym";
    public static final String APP_ID_WITHOUT_PLATFORM_WEREWOLF  = "yym35";


    private final LoginModel mLoginModel;
    private final Account mCurrentAccount;
    private final Account mLastLoginAccount;
    private final Account mLastLogoutAccount;
    /**
     * The list is held as an ImmutableList, so code that reads the state cannot change it.
     */
    private final ImmutableList<Account> mAccounts;
    private final String mAppId;
    private final String mAppIdWithoutPlatform;

    private final String mWechatAppId;

    public ImmutableList<Account> getAccounts() {
        return mAccounts;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppIdWithoutPlatform() {
        return mAppIdWithoutPlatform;
    }

    public Account getCurrentAccount() {
        // The null check only produces a log entry; callers must still handle null.
        if (null == mCurrentAccount) {
            Log.d(TAG, "getCurrentAccount will return null.");
        }
        return mCurrentAccount;
    }

    public Account getLastLoginAccount() {
        if (null == mLastLoginAccount) {
            Log.d(TAG, "getLastLogoutAccount will return null.");
        }
        return mLastLoginAccount;
    }

    public Account getLastLogoutAccount() {
        if (null == mLastLogoutAccount) {
            // The Exception is logged only for its stack trace, which shows which caller asked for
            // a missing value.
            Log.d(TAG, "getLastLogoutAccount will return null.", new Exception("just for call stack."));
        }
        return mLastLogoutAccount;
    }

    public LoginModel getLoginModel() {
        if (null == mLoginModel) {
            Log.d(TAG, "getLoginModel will return null.");
        }
        return mLoginModel;
    }

    public String getWechatAppId() {
        return mWechatAppId;
    }

    /**
     * Each field is taken from the builder, so a builder left unset yields null fields.
     */
    private HostState(Builder builder) {
        super(builder);
        mCurrentAccount = builder.mCurrentAccount;
        mLoginModel = builder.mLoginModel;
        mLastLoginAccount = builder.mLastLoginAccount;
        mLastLogoutAccount = builder.mLastLogoutAccount;
        mAccounts = builder.mAccounts;
        mAppId = builder.mAppId;
        mWechatAppId = builder.mWechatAppId;
        mAppIdWithoutPlatform = builder.mAppIdWithoutPlatform;
    }

    public static final class Builder extends State.Builder<HostState> {

        private LoginModel mLoginModel;
        private Account mCurrentAccount;
        private Account mLastLoginAccount;
        private Account mLastLogoutAccount;
        private ImmutableList<Account> mAccounts;
        private String mAppId;
        private String mWechatAppId;
        private String mAppIdWithoutPlatform;

        /**
         * Starts with every field null.
         */
        public Builder() {
            this(null);
        }

        /**
         * Seeding from an old state carries over the login model, current account, accounts, app
         * ID, platform-less app ID and WeChat app ID. It does not carry over the last-login and
         * last-logout accounts, so set them again if the new state should keep them.
         */
        public Builder(HostState hostState) {
            if (null == hostState) {
                // A null state gives the same empty builder as the no-argument constructor.
                return;
            }
            this.mLoginModel = hostState.mLoginModel;
            this.mCurrentAccount = hostState.mCurrentAccount;
            this.mAccounts = hostState.mAccounts;
            this.mAppId = hostState.mAppId;
            this.mAppIdWithoutPlatform = hostState.mAppIdWithoutPlatform;
            this.mWechatAppId = hostState.mWechatAppId;
        }

        /**
         * The builder keeps its values after build, so it can be built again or changed to make
         * more states.
         */
        @NonNull
        @Override
        public HostState build() {
            return new HostState(this);
        }

        public Builder setCurrentAccount(Account account) {
            this.mCurrentAccount = account;
            return this;
        }

        public Builder setLoginModel(LoginModel loginModel) {
            this.mLoginModel = loginModel;
            return this;
        }

        public Builder setLastLoginAccount(Account lastLoginAccount) {
            this.mLastLoginAccount = lastLoginAccount;
            return this;
        }

        public Builder setLastLogoutAccount(Account lastLogoutAccount) {
            this.mLastLogoutAccount = lastLogoutAccount;
            return this;
        }

        /**
         * Passes coverPrevious as false.
         */
        public Builder setAccounts(List<Account> accounts) {
            return setAccounts(accounts, false);
        }

        /**
         * coverPrevious is given to ImmutableList's constructor as its second argument. A null
         * list sets the accounts to null rather than keeping the previous list.
         */
        public Builder setAccounts(List<Account> accounts, boolean coverPrevious) {
            if (null != accounts) {
                this.mAccounts = new ImmutableList<>(accounts, coverPrevious);
            } else {
                this.mAccounts = null;
            }
            return this;
        }

        public Builder setAppId(String appId) {
            this.mAppId = appId;
            return this;
        }

        public Builder setAppIdWithoutPlatform(String mAppIdWithoutPlatform) {
            this.mAppIdWithoutPlatform = mAppIdWithoutPlatform;
            return this;
        }

        public Builder setWechatAppId(String wechatAppId) {
            this.mWechatAppId = wechatAppId;
            return this;
        }
    }
}
