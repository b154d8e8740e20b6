/*
 * Routes authentication results to the owning UdbAuthBaseFragment. onEvent checks the event's
 * runtime type and calls the matching fragment handler, such as onLoginEvent or onTimeoutEvent. A
 * bare error code goes to onErrorCode and is also logged. A code with a message goes to
 * onCodeAndMessage, which passes it to onCodeMessage. The class keeps no state of its own beyond
 * the fragment reference it was built with.
 */
package com.yy.udbauth.ui.fragment;

import android.util.Log;

import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.AuthUiListener;

class FragmentAuthEventListener implements AuthUiListener {
    final UdbAuthBaseFragment fragment;

    FragmentAuthEventListener(UdbAuthBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(AuthEvent.AuthBaseEvent ev) {
        // The instanceof tests run in order and at most one handler is called. An event of any
        // other subtype matches no test and is dropped without a log entry, and so is a null
        // event.
        if (ev instanceof AuthEvent.LoginEvent) {
            AuthEvent.LoginEvent loginEvent = (AuthEvent.LoginEvent) ev;
            this.fragment.onLoginEvent(loginEvent);
        } else if (ev instanceof AuthEvent.SendSmsEvent) {
            AuthEvent.SendSmsEvent sendSmsEvent = (AuthEvent.SendSmsEvent) ev;
            this.fragment.onSendSmsEvent(sendSmsEvent);
        } else if (ev instanceof AuthEvent.VerifySmsCodeEvent) {
            AuthEvent.VerifySmsCodeEvent verifySmsCodeEvent = (AuthEvent.VerifySmsCodeEvent) ev;
            this.fragment.onVerifySmsCodeEvent(verifySmsCodeEvent);
        } else if (ev instanceof AuthEvent.RefreshPicEvent) {
            AuthEvent.RefreshPicEvent refreshPicEvent = (AuthEvent.RefreshPicEvent) ev;
            this.fragment.onRefreshPicEvent(refreshPicEvent);
        } else if (ev instanceof AuthEvent.CreditRenewEvent) {
            AuthEvent.CreditRenewEvent creditRenewEvent = (AuthEvent.CreditRenewEvent) ev;
            this.fragment.onCreditRenewEvent(creditRenewEvent);
        } else if (ev instanceof AuthEvent.CheckModPwdEvent) {
            AuthEvent.CheckModPwdEvent checkModPwdEvent = (AuthEvent.CheckModPwdEvent) ev;
            this.fragment.onCheckModPwdEvent(checkModPwdEvent);
        } else if (ev instanceof AuthEvent.SmsModPwdEvent) {
            AuthEvent.SmsModPwdEvent smsModPwdEvent = (AuthEvent.SmsModPwdEvent) ev;
            this.fragment.onSmsModPwdEvent(smsModPwdEvent);
        } else if (ev instanceof AuthEvent.CheckRegisterEvent) {
            AuthEvent.CheckRegisterEvent checkRegisterEvent = (AuthEvent.CheckRegisterEvent) ev;
            this.fragment.onCheckRegisterEvent(checkRegisterEvent);
        } else if (ev instanceof AuthEvent.RegisterEvent) {
            AuthEvent.RegisterEvent registerEvent = (AuthEvent.RegisterEvent) ev;
            this.fragment.onRegisterEvent(registerEvent);
        } else if (ev instanceof AuthEvent.TimeoutEvent) {
            AuthEvent.TimeoutEvent timeoutEvent = (AuthEvent.TimeoutEvent) ev;
            this.fragment.onTimeoutEvent(timeoutEvent);
        }
    }

    @Override
    public void onCode(int code) {
        // The fragment is notified first. The code is then logged at error level under the udbauth
        // tag.
        this.fragment.onErrorCode(code);
        Log.e("udbauth", "udbauth:LoginResNGEvent error code " + code);
    }

    @Override
    public void onCodeAndMessage(int code, String msg) {
        // Unlike onCode, this path forwards the code and the message unchanged and writes no log
        // entry.
        this.fragment.onCodeMessage(code, msg);
    }
}
