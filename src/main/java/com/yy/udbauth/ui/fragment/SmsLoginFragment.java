package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.ui.AuthCallbackProxy;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.tools.AccountStore;
import com.yy.udbauth.ui.tools.ActivityStack;
import com.yy.udbauth.ui.tools.MobileNumberChecker;
import com.yy.udbauth.ui.tools.OpreateType;

/**
 * Login (and registration) by SMS code, in two steps: the mobile number, for which a code is
 * requested, then the code, with which the user logs in.
 */
public class SmsLoginFragment extends UdbAuthBaseFragment {
    View rootView;
    View mobileLayout;
    View loginLayout;
    EditText mobileEdit;
    EditText smsCodeEdit;
    Button nextButton;
    Button loginButton;
    TextView passwordLoginLink;
    String userName;
    /** The code request waiting for its answer. */
    String sendSmsContext;
    /** The request shown with a progress dialog (code request); cancelling forgets it. */
    String requestContext;
    /** The login waiting for its answer; cancelling forgets it. */
    String pendingRequestId;
    boolean loginSucceeded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_sms_login, container, false);
        mobileLayout = rootView.findViewById(R.id.ua_sms_login_ll_mobile);
        loginLayout = rootView.findViewById(R.id.ua_sms_login_ll_code);
        mobileEdit = (EditText) rootView.findViewById(R.id.ua_sms_login_et_mobile);
        smsCodeEdit = (EditText) rootView.findViewById(R.id.ua_sms_login_et_sms_code);
        nextButton = (Button) rootView.findViewById(R.id.ua_sms_login_btn_next);
        loginButton = (Button) rootView.findViewById(R.id.ua_sms_login_btn_login);
        passwordLoginLink = (TextView) rootView.findViewById(R.id.ua_sms_login_btn_pwd_login);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMobileNextClick(v);
            }
        });
        loginButton.setOnClickListener(new SmsLoginActionClickListener(this));
        passwordLoginLink.setOnClickListener(new LoginNavClickListener(this));
        loginLayout.setVisibility(View.GONE);
        applyStyle(nextButton);
        applyStyle(loginButton);
        applySecondaryStyle(passwordLoginLink);
        setTitle(R.string.ua_title_sms_login);
        return rootView;
    }

    /** Sends the request; the place where subclasses can watch requests. */
    protected boolean onAuthRequest(AuthRequest.AuthBaseReq request) {
        return sendRequest(request);
    }

    /** Step one: checks the number and asks for a code. */
    public void onMobileNextClick(View v) {
        userName = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            mobileEdit.requestFocus();
            showError(R.string.ua_empty_mobile);
            return;
        }
        if (!MobileNumberChecker.isValidMobile(userName)) {
            mobileEdit.requestFocus();
            showError(R.string.ua_invalid_mobile);
            return;
        }
        sendSmsCode(v);
    }

    /** Asks for a code for the number entered (again, when v is the resend button). */
    void sendSmsCode(View v) {
        sendSmsContext = Long.toString(System.currentTimeMillis());
        requestContext = sendSmsContext;
        if (onAuthRequest(new AuthRequest.SendSmsReq(userName, 0, null, sendSmsContext))) {
            showProgressDialog(R.string.ua_requesting_sms_code, new SmsDialogCancelListener(this));
        }
    }

    /** Step two: logs in with the code. */
    void smsLogin(View v) {
        String code = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            smsCodeEdit.requestFocus();
            showError(R.string.ua_empty_sms_code);
            return;
        }
        pendingRequestId = Long.toString(System.currentTimeMillis());
        if (onAuthRequest(new AuthRequest.SmsRegloginReq(userName, code, pendingRequestId))) {
            showProgressDialog(R.string.ua_logining, new SmsLoginCancelListener(this));
        }
    }

    /** The password login link. */
    public void onLoginClick(View v) {
        if (ActivityStack.find(LoginFragment.class) == null) {
            startFragment(LoginFragment.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onSendSmsEvent(AuthEvent.SendSmsEvent event) {
        if (sendSmsContext == null || !sendSmsContext.equals(event.context)) {
            return;
        }
        sendSmsContext = null;
        if (requestContext == null) {
            return;
        }
        requestContext = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0) {
            mobileLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            smsCodeEdit.requestFocus();
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    protected void onLoginEvent(AuthEvent.LoginEvent event) {
        if (pendingRequestId == null || !pendingRequestId.equals(event.context)) {
            return;
        }
        pendingRequestId = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0) {
            AccountStore.saveAccount(getContext(), userName);
            event.user = userName;
            AuthCallbackProxy.notifySuccess(event, OpreateType.SMS_LOGIN);
            loginSucceeded = true;
            ActivityStack.finishAll();
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    protected void onTimeoutEvent(AuthEvent.TimeoutEvent event) {
        if ((pendingRequestId != null && pendingRequestId.equals(event.context))
                || (sendSmsContext != null && sendSmsContext.equals(event.context))) {
            pendingRequestId = null;
            sendSmsContext = null;
            showProgressDialog((String) null, null);
            showToast(R.string.ua_timeout_login);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (loginLayout != null && loginLayout.getVisibility() == View.VISIBLE) {
            loginLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (!loginSucceeded && isSdkInitialized() && AuthCallbackProxy.getOpType() == OpreateType.SMS_LOGIN) {
            AuthCallbackProxy.notifyCancel(OpreateType.SMS_LOGIN);
        }
        super.onDestroy();
    }
}
