package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthCallbackProxy;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.tools.OpreateType;
import com.yy.udbauth.ui.widget.UdbButton;
import com.yy.udbauth.ui.widget.UdbDialog;
import com.yy.udbauth.ui.widget.UdbEditText;

/**
 * Changes the password of an account ("extra_user", asked for when missing) in four steps: the
 * account is checked, an SMS code is sent to its mobile and checked, then the new password is set.
 */
public class ModifyPasswordFragment extends UdbAuthBaseFragment {
    static final int STEP_USER = 0;
    static final int STEP_SEND_SMS = 1;
    static final int STEP_VERIFY_SMS = 2;
    static final int STEP_PASSWORD = 3;

    String userName;
    String mobileMask;
    String smsCode;
    int step = STEP_USER;
    String checkModPwdContext;
    String sendSmsContext;
    String verifySmsContext;
    String modifyPwdContext;
    boolean passwordModified = false;

    View rootView;
    ViewFlipper stepFlipper;
    UdbEditText userInput;
    TextView mobileHintText;
    UdbEditText smsCodeInput;
    UdbEditText passwordInput;
    CheckBox showPasswordCheck;
    Button primaryButton;
    UdbButton resendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userName = args.getString("extra_user");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_modify_password, container, false);
        stepFlipper = (ViewFlipper) rootView.findViewById(R.id.ua_modify_password_viewflipper);
        userInput = (UdbEditText) rootView.findViewById(R.id.ua_modify_password_et_user);
        mobileHintText = (TextView) rootView.findViewById(R.id.ua_modify_password_txt_mobile_hint);
        smsCodeInput = (UdbEditText) rootView.findViewById(R.id.ua_modify_password_et_smscode);
        passwordInput = (UdbEditText) rootView.findViewById(R.id.ua_modify_password_et_password);
        showPasswordCheck = (CheckBox) rootView.findViewById(R.id.ua_modify_password_cb_show_password);
        primaryButton = (Button) rootView.findViewById(R.id.ua_modify_password_btn_next);
        resendButton = (UdbButton) rootView.findViewById(R.id.ua_modify_password_btn_resend_sms);
        primaryButton.setOnClickListener(new ModifyPasswordClickListenerA(this));
        resendButton.setOnClickListener(new ModifyPasswordClickListenerB(this));
        showPasswordCheck.setOnCheckedChangeListener(new ModifyPasswordVisibilityListener(this));
        applyStyle(primaryButton);
        setTitle(R.string.ua_title_modify_password);
        if (!TextUtils.isEmpty(userName)) {
            userInput.setText(userName);
            checkUser();
        }
        return rootView;
    }

    private void showStep(int newStep) {
        step = newStep;
        stepFlipper.setDisplayedChild(Math.min(newStep, stepFlipper.getChildCount() - 1));
        resendButton.setVisibility(newStep == STEP_VERIFY_SMS ? View.VISIBLE : View.GONE);
    }

    /** The main button: the next step of the flow. */
    void onPrimaryButtonClick(View v) {
        handleClick(v);
    }

    /** The resend button: another SMS code. */
    void onSecondaryButtonClick(View v) {
        sendSms();
    }

    void handleClick(View v) {
        switch (step) {
            case STEP_USER:
                checkUser();
                break;
            case STEP_SEND_SMS:
                sendSms();
                break;
            case STEP_VERIFY_SMS:
                verifySms();
                break;
            default:
                submitPassword();
                break;
        }
    }

    private void checkUser() {
        userName = userInput.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            userInput.requestFocus();
            showError(R.string.ua_empty_username);
            return;
        }
        checkModPwdContext = Long.toString(System.currentTimeMillis());
        if (sendRequest(new AuthRequest.CheckModPwdReq(userName, checkModPwdContext))) {
            showProgressDialog(R.string.ua_checking_user, new ModifyPwdCancelListener(this));
        }
    }

    private void sendSms() {
        sendSmsContext = Long.toString(System.currentTimeMillis());
        if (sendRequest(new AuthRequest.SendSmsReq(userName, 0, null, sendSmsContext))) {
            showProgressDialog(R.string.ua_requesting_sms_code, new ModifyPwdSendSmsCancelListener(this));
        }
    }

    private void verifySms() {
        smsCode = smsCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            smsCodeInput.requestFocus();
            showError(R.string.ua_empty_sms_code);
            return;
        }
        verifySmsContext = Long.toString(System.currentTimeMillis());
        if (sendRequest(new AuthRequest.VerifySmsCodeReq(userName, smsCode, verifySmsContext))) {
            showProgressDialog(R.string.ua_requesting, new ModifyPwdVerifySmsCancelListener(this));
        }
    }

    private void submitPassword() {
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordInput.requestFocus();
            showMessage(R.string.ua_empty_password);
            return;
        }
        modifyPwdContext = Long.toString(System.currentTimeMillis());
        if (sendRequest(new AuthRequest.SmsModPwdReq(userName, null, AuthSDK.digest(password), smsCode, modifyPwdContext))) {
            showProgressDialog(R.string.ua_requesting, new ModifyPwdSubmitCancelListener(this));
        }
    }

    @Override
    protected void onCheckModPwdEvent(AuthEvent.CheckModPwdEvent event) {
        if (checkModPwdContext == null || !checkModPwdContext.equals(event.context)) {
            return;
        }
        checkModPwdContext = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0) {
            mobileMask = event.mobileMask;
            mobileHintText.setText(String.format(getString(R.string.ua_find_my_password_mobile_hint), mobileMask));
            showStep(STEP_SEND_SMS);
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    protected void onSendSmsEvent(AuthEvent.SendSmsEvent event) {
        if (sendSmsContext == null || !sendSmsContext.equals(event.context)) {
            return;
        }
        sendSmsContext = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0) {
            showStep(STEP_VERIFY_SMS);
            long now = System.currentTimeMillis();
            resendButton.startCountdown(now, now + 60 * 1000L, getString(R.string.ua_verify_btn_get_sms_code),
                    getString(R.string.ua_verify_btn_get_sms_code_disable));
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    protected void onVerifySmsCodeEvent(AuthEvent.VerifySmsCodeEvent event) {
        if (verifySmsContext == null || !verifySmsContext.equals(event.context)) {
            return;
        }
        verifySmsContext = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0) {
            showStep(STEP_PASSWORD);
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    protected void onSmsModPwdEvent(AuthEvent.SmsModPwdEvent event) {
        if (modifyPwdContext == null || !modifyPwdContext.equals(event.context)) {
            return;
        }
        modifyPwdContext = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0) {
            event.user = userName;
            AuthCallbackProxy.notifySuccess(event, OpreateType.MODIFY_PWD);
            passwordModified = true;
            if (getActivity() != null) {
                new UdbDialog.Builder(getActivity()).setMessageResId(R.string.ua_set_passwrod_success)
                        .setPositiveButton(android.R.string.ok, new FinishOnClickListener(this))
                        .setCancelable(false).create().show();
            }
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (step > STEP_USER && step < STEP_PASSWORD) {
            showStep(step - 1);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (!passwordModified && isSdkInitialized() && AuthCallbackProxy.getOpType() == OpreateType.MODIFY_PWD) {
            AuthCallbackProxy.notifyCancel(OpreateType.MODIFY_PWD);
        }
        super.onDestroy();
    }
}
