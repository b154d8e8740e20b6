/*
 * Holds an immutable login status as a State: whether the user is logged in, whether the session
 * is anonymous, and the IAuthCore login state. Values are read through getters and change only by
 * copying a model into a Builder, setting fields and building a new one.
 */
package com.yy.mobile.model.store.bizmodel;

import androidx.annotation.NonNull;

import com.yy.mobile.model.store.State;
import com.garvato.business.auth.IAuthCore;

/**
 * 登录相关的数据
 *
 *
 */
public final class LoginModel extends State {
    // Data
    private final boolean mLoggedIn;
    private final boolean mAnonymous;
    private final IAuthCore.LoginState mLoginState;


    // Getters
    public IAuthCore.LoginState getLoginState() {
        return mLoginState;
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    // Constructor
    private LoginModel(Builder builder) {
        super(builder);

        this.mLoggedIn = builder.mLoggedIn;
        this.mAnonymous = builder.mAnonymous;
        this.mLoginState = builder.mLoginState;
    }

    // Builder
    public static class Builder extends State.Builder<LoginModel> {
        // Data
        private boolean mLoggedIn = false;
        /**
         * No setter exists for this flag, so it is false in any builder that did not copy it from
         * an existing LoginModel.
         */
        private boolean mAnonymous;
        private IAuthCore.LoginState mLoginState = IAuthCore.LoginState.NotLogin;

        // Setters
        public Builder setLoggedIn(boolean loggedIn) {
            this.mLoggedIn = loggedIn;
            return this;
        }

        public Builder setLoginState(IAuthCore.LoginState mLoginState) {
            this.mLoginState = mLoginState;
            return this;
        }

        // Constructor
        public Builder() {
            this((LoginModel) null);
        }

        /**
         * Copy constructor; a null source keeps the defaults: not logged in, not anonymous, and
         * LoginState.NotLogin.
         */
        public Builder(LoginModel loginModel) {
            if (loginModel == null) {
                return;
            }

            this.mLoggedIn = loginModel.mLoggedIn;
            this.mAnonymous = loginModel.mAnonymous;
            this.mLoginState = loginModel.mLoginState;
        }

        @NonNull
        @Override
        public LoginModel build() {
            return new LoginModel(this);
        }
    }
}
