/*
 * Runs the forgotten-password flow as steps in a ViewFlipper: enter the account, enter the mobile
 * number, enter the sms code, then set a new password. Each request handler stamps a fresh context
 * string taken from the current time, sends an AuthRequest and, if it was sent, shows a
 * cancellable progress dialog. The matching AuthEvent callback acts only when the event's context
 * equals the stored one, and each cancel listener sets that context to null so late replies are
 * dropped. lastSmsRequestTime is static, so the sms button countdown carries over to new
 * instances. On success the caller is notified and the flow is finished; otherwise onDestroy may
 * report a cancel.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthCallbackProxy;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.tools.AuthFlowHelper;
import com.yy.udbauth.ui.tools.FormatChecker;
import com.yy.udbauth.ui.tools.OpreateType;
import com.yy.udbauth.ui.tools.PasswordResetHelper;
import com.yy.udbauth.ui.widget.UdbButton;
import com.yy.udbauth.ui.widget.UdbDialog;
import com.yy.udbauth.ui.widget.UdbEditText;

/**
 * Child 2 of stepFlipper is shown once the sms is sent, and child 3 once the code is verified. A
 * back press asks for confirmation only after child 0.
 */
public class FindMyPasswordFragment extends UdbAuthBaseFragment {

    /**
     * Root view.
     */
    View rootView;

    /**
     * Steps.
     */
    ViewFlipper stepFlipper;

    /**
     * Password visibility toggle.
     */
    CheckBox showPasswordBox;

    /**
     * User input.
     */
    UdbEditText userInput;

    /**
     * User's mobile input.
     */
    UdbEditText mobileInput;

    /**
     * Sms code input.
     */
    UdbEditText smsCodeInput;

    /**
     * Password input.
     */
    UdbEditText passwordInput;

    /**
     * Send sms code button.
     */
    UdbButton getSmsCodeButton;

    /**
     * Step 2 button.
     */
    Button step2Button;

    /**
     * Step 3 button.
     */
    Button step3Button;

    /**
     * Step 4 button.
     */
    Button step4Button;

    /**
     * Submit button.
     */
    Button submitButton;

    /**
     * The context of check mod.
     */
    String checkUserContext;

    /**
     * The context of send sms.
     */
    String sendSmsContext;

    /**
     * The context of verify sms.
     */
    String verifySmsContext;

    /**
     * The context of quick mod pwd.
     */
    String setPasswordContext = null;

    /**
     * User name.
     */
    String userName;

    /**
     * User mobile.
     */
    String mobileNumber;

    /**
     * Sms code.
     */
    String smsCode;

    /**
     * Password.
     */
    String newPassword;

    /**
     * The password is set.
     */
    boolean passwordSet = false;

    /**
     * The listener of password visibility checking.
     */
    CompoundButton.OnCheckedChangeListener showPasswordListener = new FindMyPasswordVisibilityListener(this);

    /**
     * Countdown timer (60s).
     */
    private static int smsCountdownMillis = 60 * 1000;

    /**
     * Last sms request time (ms).
     */
    public static long lastSmsRequestTime = 0;

    /**
     * Binds the click listener of each button; no request is sent here.
     */
    private void bindButtonListeners() {
        // This must run after onCreateView has looked up the buttons, since each call here
        // dereferences a button field.
        getSmsCodeButton.setOnClickListener(new FindMyPasswordFourthClickListener(this));
        step2Button.setOnClickListener(new FindMyPasswordFirstClickListener(this));
        step3Button.setOnClickListener(new FindMyPasswordSecondClickListener(this));
        step4Button.setOnClickListener(new FindMyPasswordThirdClickListener(this));
        submitButton.setOnClickListener(new FindMyPasswordSubmitListener(this));
    }


    /**
     * Send an sms code.
     */
    public boolean onSendSmsClick(View v) {
        // The current time in ms, as a decimal string, tags this request. onSendSmsEvent and
        // onTimeoutEvent act only on events that carry the same string.
        sendSmsContext = Long.toString(System.currentTimeMillis());
        boolean isModRequested = sendRequest(new AuthRequest.SendSmsReq(userName, mobileNumber, 0, null, sendSmsContext));
        // When sendRequest returns false nothing else changes: no countdown starts and no dialog
        // is shown.
        if (isModRequested) {
            // Kept in the static field so that a new instance of this fragment resumes the
            // countdown in onCreateView.
            lastSmsRequestTime = System.currentTimeMillis();

            step2Button.setEnabled(true);
            getSmsCodeButton.setEnabled(false);
            // Passes a window from now to now + 60000 ms, together with the two button labels.
            getSmsCodeButton.startCountdown(lastSmsRequestTime, lastSmsRequestTime + smsCountdownMillis,
                    getString(R.string.ua_find_my_password_btn_get_sms_code),
                    getString(R.string.ua_find_my_password_btn_get_sms_code_disable));

            showProgressDialog(R.string.ua_requesting_sms_code,
                    // Allow user cancelling get sms code.
                    new FindMyPasswordModCancelListener(this));
        }
        // Returns true whether or not the request was sent.
        return true;
    }

    /**
     * Check user by account.
     */
    public void onCheckUserClick(View v) {
        // The trimmed account is kept in userName and reused by the sms, verify and set-password
        // requests.
        userName = userInput.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            userInput.requestFocus();
            showError(R.string.ua_empty_username);
            return;
        }
        // This context ties the reply in onCheckModPwdEvent and onTimeoutEvent to this request.
        checkUserContext = Long.toString(System.currentTimeMillis());
        boolean requested = sendRequest(new AuthRequest.CheckModPwdReq(userName, checkUserContext));
        if (requested) {
            // Allow user cancelling checking.
            showProgressDialog(R.string.ua_checking_user, new FindMyPasswordCheckCancelListener(this));
        }
    }

    /**
     * Verify mobile.
     */
    public void onVerifyMobileClick(View v) {
        mobileNumber = mobileInput.getText().toString().trim();
        // Emptiness is checked before format, so blank input shows ua_empty_mobile rather than
        // ua_invalid_mobile.
        if (TextUtils.isEmpty(mobileNumber)) {
            mobileInput.requestFocus();
            showError(R.string.ua_empty_mobile);
            return;
        }
        if (!FormatChecker.isMobileNumber(mobileNumber)) {
            mobileInput.requestFocus();
            showError(R.string.ua_invalid_mobile);
            return;
        }
        // Passes the sms button as the view; onSendSmsClick does not read it.
        onSendSmsClick(getSmsCodeButton);
    }

    /**
     * Verify the sms code.
     */
    public void onVerifySmsClick(View v) {
        smsCode = smsCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            smsCodeInput.requestFocus();
            showError(R.string.ua_empty_sms_code);
            return;
        }
        // A new context replaces any earlier one, so a reply to an older verify request is
        // ignored.
        verifySmsContext = Long.toString(System.currentTimeMillis());
        // The verify request carries userName, not mobileNumber.
        boolean requested = sendRequest(new AuthRequest.VerifySmsCodeReq(userName, smsCode, verifySmsContext));
        if (requested) {
            showProgressDialog(R.string.ua_requesting, new FindMyPasswordSmsCancelListener(this));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_find_my_password, container, false);
        stepFlipper = (ViewFlipper) rootView.findViewById(R.id.ua_find_my_password_viewflipper);
        userInput = (UdbEditText) rootView.findViewById(R.id.ua_find_my_password_et_user);
        mobileInput = (UdbEditText) rootView.findViewById(R.id.ua_find_my_password_et_mobile);
        smsCodeInput = (UdbEditText) rootView.findViewById(R.id.ua_find_my_password_et_smscode);
        passwordInput = (UdbEditText) rootView.findViewById(R.id.ua_find_my_password_et_password);
        showPasswordBox = (CheckBox) rootView.findViewById(R.id.ua_find_my_password_cb_show_password);
        getSmsCodeButton = (UdbButton) rootView.findViewById(R.id.ua_find_my_password_btn_get_sms_code);
        step2Button = (Button) rootView.findViewById(R.id.ua_find_my_password_btn_goto_step2);
        step3Button = (Button) rootView.findViewById(R.id.ua_find_my_password_btn_goto_step3);
        step4Button = (Button) rootView.findViewById(R.id.ua_find_my_password_btn_goto_step4);
        submitButton = (Button) rootView.findViewById(R.id.ua_find_my_password_btn_submit);

        setTitleText(R.string.ua_title_find_my_password);

        // Restarts the countdown from the static time. With no earlier request the time is 0, so
        // the window ends 60000 ms after the epoch, which is already past.
        getSmsCodeButton.startCountdown(lastSmsRequestTime, lastSmsRequestTime + smsCountdownMillis
                , getString(R.string.ua_find_my_password_btn_get_sms_code), getString(R.string.ua_find_my_password_btn_get_sms_code_disable));

        userInput.setClearButton(R.id.ua_find_my_password_btn_clear_user);
        mobileInput.setClearButton(R.id.ua_find_my_password_btn_clear_mobile);
        smsCodeInput.setClearButton(R.id.ua_find_my_password_btn_clear_sms_code);
        passwordInput.setClearButton(R.id.ua_find_my_password_btn_clear_password);

        showPasswordBox.setOnCheckedChangeListener(showPasswordListener);
        // This is called after the listener is attached, so a box that was restored as checked
        // fires the listener when it is cleared here.
        showPasswordBox.setChecked(false);

        bindButtonListeners();

        return rootView;

    }

    @Override
    public boolean onBackPressed() {
        // The user is asked to confirm only from flipper child 1 onward; on the first step the
        // base class handles the back press.
        if (getActivity() != null && stepFlipper.getDisplayedChild() > 0) {
            String msg = String.format(getString(R.string.ua_abort_opreation)
                    , getString(R.string.ua_title_find_my_password));
            UdbDialog.Builder builder = new UdbDialog.Builder(getActivity());
            builder.setTitle(R.string.ua_a_tip);
            builder.setMessage(msg);
            builder.setCancelable(true);
            builder.setNegativeButton(R.string.ua_dialog_cancel, null);
            builder.setPositiveButton(R.string.ua_dialog_ok, new FindMyPasswordExitListener(this));
            builder.create().show();
            // Returning true consumes the press. The dialog's cancel button has no listener, so it
            // only dismisses the dialog.
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // passwordSet is true after a successful reset, so a completed reset never reports a
        // cancel. The cancel is also sent only when the proxy's current operation is FIND_MY_PWD.
        if (!passwordSet && shouldNotifyCancel()) {
            if (AuthCallbackProxy.getOpType() == OpreateType.FIND_MY_PWD) {
                AuthCallbackProxy.notifyCancel(OpreateType.FIND_MY_PWD);
            }
        }
        super.onDestroy();
    }

    /**
     * Quick set password.
     */
    public void onSetPasswordClick(View v) {
        // Unlike the other inputs, the password is not trimmed, so leading or trailing spaces fail
        // the blank check below.
        newPassword = passwordInput.getText().toString();
        // Checks run in this order: empty, all digits with fewer than 9 characters, any space,
        // then length outside 8 to 20. For example, "12345678" stops at the digit rule, "abc
        // def12" at the space rule and "abcdefg" at the length rule, while "123456789" passes all
        // four.
        if (TextUtils.isEmpty(newPassword)) {
            passwordInput.requestFocus();
            showMessage(R.string.ua_empty_password);
            return;
        } else if (TextUtils.isDigitsOnly(newPassword)
                && newPassword.length() < 9) {
            passwordInput.requestFocus();
            showMessage(R.string.ua_invalid_password_with_9_number);
            return;
        } else if (newPassword.contains(" ")) {
            passwordInput.requestFocus();
            showMessage(R.string.ua_invalid_password_within_blank);
            return;
        } else if (newPassword.length() < 8 || newPassword.length() > 20) {
            passwordInput.requestFocus();
            showMessage(R.string.ua_invalid_password_out_8_20);
            return;
        }

        // Only the digest from AuthSDK.digest goes into the request.
        String encodePasswd = AuthSDK.digest(newPassword);

        setPasswordContext = Long.toString(System.currentTimeMillis());

        boolean requested = sendRequest(new AuthRequest.QuickModPwdReq(userName, encodePasswd, setPasswordContext));

        if (requested) {
            // Allow user cancelling.
            showProgressDialog(R.string.ua_requesting, new FindMyPasswordCancelListener(this));
        }
    }

    @Override
    protected void onCheckModPwdEvent(AuthEvent.CheckModPwdEvent event) {
        // Ignores events from other requests and from a cancelled one, whose context was set to
        // null.
        if (checkUserContext == null || !checkUserContext.equals(event.context)) {
            return;
        }
        updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
        // uiAction 0 with a non-mobile account moves to the next step, showing the masked mobile.
        // uiAction 0 with a mobile account skips that step, uses the account as the number and
        // sends the sms at once. uiAction 6 opens the returned url in WebViewFragment. Any other
        // value shows the event description.
        if (event.uiAction == 0 && !event.isLoginMobile) {
            TextView hintText = (TextView) rootView.findViewById(R.id.ua_find_my_password_tv_secmobile);
            hintText.setText(String.format(getString(R.string.ua_find_my_password_mobile_hint), event.mobileMask));
            stepFlipper.setInAnimation(getContext(), R.anim.ua_right_in);
            stepFlipper.setOutAnimation(getContext(), R.anim.ua_left_out);
            stepFlipper.showNext();
        } else if (event.uiAction == 0 && event.isLoginMobile) {
            mobileNumber = userName;
            onSendSmsClick(getSmsCodeButton);
        } else if (event.uiAction == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_title", getString(R.string.ua_title_find_my_password));
            bundle.putString("extra_url", event.url);
            startFragment(WebViewFragment.class, bundle);
        } else {
            showErrorMessage(event.description);
        }

    }

    @Override
    protected void onSendSmsEvent(AuthEvent.SendSmsEvent event) {
        if (sendSmsContext == null || !sendSmsContext.equals(event.context)) {
            return;
        }
        updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
        if (event.uiAction == 0) {
            showMessage(R.string.ua_send_sms_success);
            smsCodeInput.requestFocus();
            // Jumps to child 2 only when it is not already showing, so a resend from that step
            // does not replay the animation.
            if (stepFlipper.getChildAt(2) != stepFlipper.getCurrentView()) {
                stepFlipper.setInAnimation(getContext(), R.anim.ua_right_in);
                stepFlipper.setOutAnimation(getContext(), R.anim.ua_left_out);
                stepFlipper.setDisplayedChild(2);
            }
        } else {
            // On failure the static time is reset to 0 and the countdown is stopped, so a
            // recreated fragment does not restore the countdown.
            lastSmsRequestTime = 0;
            getSmsCodeButton.stopCountdown();
            showErrorMessage(event.description);
        }

    }

    @Override
    protected void onVerifySmsCodeEvent(AuthEvent.VerifySmsCodeEvent event) {
        if (verifySmsContext == null || !verifySmsContext.equals(event.context)) {
            return;
        }
        updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);

        if (event.uiAction == 0) {
            stepFlipper.setInAnimation(getContext(), R.anim.ua_right_in);
            stepFlipper.setOutAnimation(getContext(), R.anim.ua_left_out);
            // Child 3 is the set-password step.
            stepFlipper.setDisplayedChild(3);
        } else if (event.uiAction == 4) {
            // uiAction 4 shows the description as a tip rather than as an error message.
            showTip(event.description);
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    protected void onSmsModPwdEvent(AuthEvent.SmsModPwdEvent event) {
        if (setPasswordContext == null || !setPasswordContext.equals(event.context)) {
            return;
        }
        updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
        if (event.uiAction == 0) {
            showMessage(R.string.ua_set_passwrod_success);
            PasswordResetHelper.onPasswordReset();
            // The account name is written into the event before the event is passed to
            // notifySuccess.
            event.user = userName;
            AuthCallbackProxy.notifySuccess(event, OpreateType.FIND_MY_PWD);
            // Set before finishFlow, so onDestroy does not also report a cancel for a reset that
            // succeeded.
            passwordSet = true;
            AuthFlowHelper.finishFlow();
        } else {
            showErrorMessage(event.description);
        }
    }

    @Override
    protected void onTimeoutEvent(AuthEvent.TimeoutEvent evt) {
        //Check user
        if (checkUserContext != null && checkUserContext.equals(evt.context)) {
            updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showMessage(R.string.ua_timeout_check_modpwd);
            return;
        }
        //Send sms
        if (sendSmsContext != null && sendSmsContext.equals(evt.context)) {
            updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showMessage(R.string.ua_timeout_verify_sms);
            return;
        }
        // Verify sms code.
        if (verifySmsContext != null && verifySmsContext.equals(evt.context)) {
            updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showMessage(R.string.ua_timeout_set_password);
            return;
        }
        // Quick set password.
        if (setPasswordContext != null && setPasswordContext.equals(evt.context)) {
            updateProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showMessage(R.string.ua_timeout_set_password);
            return;
        }
    }

}
