package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.widget.UdbButton;
import com.yy.udbauth.ui.widget.UdbEditText;

import java.util.ArrayList;

/**
 * Second verification by an SMS code: the code is sent to the account's mobile on request (at most
 * once per smsInterval, for every screen of this kind) and given to the parent VerifyFragment.
 */
public class SmsVerifyFragment extends UdbAuthBaseFragment implements VerifyFragment.VerifyCallback {
    /** When a code was last requested, in milliseconds; shared by all these screens. */
    static long lastSmsSendTime = 0;
    /** How long to wait before another code may be requested, in milliseconds. */
    static long smsInterval = 60 * 1000L;

    AuthEvent.NextVerify nextVerify;
    String account;
    ArrayList<AuthEvent.NextVerify> verifyOptions;
    /** The code is asked for with the short request (no mobile number of its own). */
    boolean compactSmsRequest = true;
    String requestContext;
    View rootView;
    TextView titleText;
    UdbEditText smsCodeInput;
    UdbButton sendSmsButton;
    Button okButton;
    TextView otherWayText;

    @SuppressWarnings("unchecked")
    public void setVerifyArguments(AuthEvent.NextVerify nextVerify, String account, ArrayList<AuthEvent.NextVerify> options) {
        Bundle args = new Bundle();
        args.putSerializable("nextVerify", nextVerify);
        args.putString("account", account);
        args.putSerializable("options", options);
        setArguments(args);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            nextVerify = (AuthEvent.NextVerify) args.getSerializable("nextVerify");
            account = args.getString("account");
            verifyOptions = (ArrayList<AuthEvent.NextVerify>) args.getSerializable("options");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_sms_verify, container, false);
        titleText = (TextView) rootView.findViewById(R.id.ua_fragment_verify_txt_title);
        smsCodeInput = (UdbEditText) rootView.findViewById(R.id.ua_fragment_verify_et_token);
        sendSmsButton = (UdbButton) rootView.findViewById(R.id.ua_fragment_verify_btn_get_sms_code);
        okButton = (Button) rootView.findViewById(R.id.ua_fragment_verify_btn_ok);
        otherWayText = (TextView) rootView.findViewById(R.id.ua_fragment_verify_btn_switch);
        titleText.setText(nextVerify.promptTitle + nextVerify.promptContent);
        smsCodeInput.setHint(nextVerify.selectTitle);
        smsCodeInput.setClearViewId(R.id.ua_fragment_verify_btn_clear_token);
        sendSmsButton.setOnClickListener(new SendSmsClickListener(this));
        okButton.setOnClickListener(new SmsVerifySubmitClickListener(this));
        otherWayText.setOnClickListener(new SmsVerifyCallbackClickListener(this));
        otherWayText.setVisibility(verifyOptions != null && verifyOptions.size() > 1 ? View.VISIBLE : View.GONE);
        long now = System.currentTimeMillis();
        if (now - lastSmsSendTime < smsInterval) {
            sendSmsButton.setEnabled(false);
            sendSmsButton.startCountdown(lastSmsSendTime, lastSmsSendTime + smsInterval,
                    getString(R.string.ua_verify_btn_get_sms_code), getString(R.string.ua_verify_btn_get_sms_code_disable));
        }
        applyStyle(okButton);
        applyStyle(titleText);
        applySecondaryStyle(otherWayText);
        setTitle(R.string.ua_title_second_verify);
        return rootView;
    }

    @Override
    protected void onSendSmsEvent(AuthEvent.SendSmsEvent event) {
        if (requestContext == null || !requestContext.equals(event.context)) {
            return;
        }
        requestContext = null;
        if (event.uiAction == 0) {
            showToast(R.string.ua_sms_code_sent);
        } else {
            lastSmsSendTime = 0;
            sendSmsButton.stop();
            sendSmsButton.setEnabled(true);
            showErrorMessage(event.description);
        }
    }

    @Override
    public void onVerifyFailed() {
        showToast(R.string.ua_login_failed_with_err_smscode);
        smsCodeInput.setText("");
        smsCodeInput.requestFocus();
    }
}
