/*
 * Receives auth events for AuthUiManager and routes them. Credit-renew events go to its callback,
 * while timeout and login events reach its uiHelper only if their context equals the pending url.
 */
package com.yy.udbauth.ui;

import com.yy.udbauth.AuthEvent.AuthBaseEvent;
import com.yy.udbauth.AuthEvent.CreditRenewEvent;
import com.yy.udbauth.AuthEvent.LoginEvent;
import com.yy.udbauth.AuthEvent.TimeoutEvent;

/**
 * ui侧事件接受器
 */
class AuthEventDispatcher implements AuthUiListener {

    final AuthUiManager owner;

    AuthEventDispatcher(AuthUiManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCode(int code) {
        // ignore
    }

    @Override
    public void onCodeAndMessage(int code, String message) {
        // ignore
    }

    @Override
    public void onEvent(AuthBaseEvent event) {

        // 有信息要返回刷新， 这里只管转发
        if (event instanceof CreditRenewEvent) {
            CreditRenewEvent ev = (CreditRenewEvent) event;
            if (owner.callback != null)
                owner.callback.onCreditRenew(ev);
        }

        // 超时事件
        else if (owner.url != null && owner.uiHelper != null && event instanceof TimeoutEvent) {
            TimeoutEvent ev = (TimeoutEvent) event;
            // Clearing url makes the match one-shot: a second timeout or login for the same url,
            // or a login after a timeout, is ignored.
            if ((owner.url.equals(ev.context))) {
                owner.url = null;
                owner.uiHelper.onTimeout();
            }
        }

        // 登陆成功事件
        else if (owner.url != null && owner.uiHelper != null && event instanceof LoginEvent) {
            LoginEvent ev = (LoginEvent) event;
            if ((owner.url.equals(ev.context))) {
                owner.url = null;
                owner.uiHelper.onLogin(ev);
            }
        }
    }
}
