package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.tools.TokenSubmitListener;
import com.yy.udbauth.ui.widget.UdbDialog;

import org.json.JSONObject;

/**
 * Second verification by an SMS the user sends: the strategy data names the number and the text
 * ({"number": ..., "content": ...}). After the SMS app was opened the user is asked to confirm;
 * the server is then asked whether the SMS arrived, and on yes the parent logs in again.
 */
public class SmsUpVerifyFragment extends UdbAuthBaseFragment implements VerifyFragment.VerifyCallback {
    AuthEvent.NextVerify nextVerify;
    String account;
    String passwordSha1;
    String smsNumber;
    String smsContent;
    boolean smsAppOpened = false;
    String requestContext;
    View rootView;
    TextView titleText;
    TextView contentText;
    Button sendButton;
    Button verifyButton;

    public void setVerifyArguments(AuthEvent.NextVerify nextVerify, String account, String passwordSha1) {
        Bundle args = new Bundle();
        args.putSerializable("nextVerify", nextVerify);
        args.putString("account", account);
        args.putString("passwordSha1", passwordSha1);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            nextVerify = (AuthEvent.NextVerify) args.getSerializable("nextVerify");
            account = args.getString("account");
            passwordSha1 = args.getString("passwordSha1");
        }
        if (nextVerify != null && nextVerify.data != null) {
            try {
                JSONObject data = new JSONObject(nextVerify.data);
                smsNumber = data.optString("number");
                smsContent = data.optString("content");
            } catch (Exception e) {
                smsNumber = "";
                smsContent = nextVerify.data;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_sms_up_verify, container, false);
        titleText = (TextView) rootView.findViewById(R.id.ua_fragment_verify_txt_title);
        contentText = (TextView) rootView.findViewById(R.id.ua_fragment_verify_txt_sms_content);
        sendButton = (Button) rootView.findViewById(R.id.ua_fragment_verify_btn_send_sms);
        verifyButton = (Button) rootView.findViewById(R.id.ua_fragment_verify_btn_ok);
        titleText.setText(nextVerify.promptTitle + nextVerify.promptContent);
        contentText.setText(smsContent + " -> " + smsNumber);
        sendButton.setOnClickListener(new SmsUpSendClickListener(this));
        verifyButton.setOnClickListener(new SmsUpVerifyClickListener(this));
        applyStyle(sendButton);
        applyStyle(verifyButton);
        applyStyle(titleText);
        setTitle(R.string.ua_title_second_verify);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the SMS app: ask whether the SMS was sent.
        if (smsAppOpened && getActivity() != null) {
            smsAppOpened = false;
            new UdbDialog.Builder(getActivity()).setMessageResId(R.string.ua_sms_up_sent_confirm)
                    .setPositiveButton(android.R.string.ok, new SmsUpVerifyDialogClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null).create().show();
        }
    }

    /** Asks the server whether the SMS arrived. */
    void performVerify() {
        requestContext = Long.toString(System.currentTimeMillis());
        if (sendRequest(new AuthRequest.CheckSmsUpReq(account, passwordSha1, requestContext))) {
            showProgressDialog(R.string.ua_requesting, new SmsUpCancelListener(this));
        }
    }

    @Override
    protected void onLoginEvent(AuthEvent.LoginEvent event) {
        if (requestContext == null || !requestContext.equals(event.context)) {
            return;
        }
        requestContext = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0 && getParentFragment() instanceof TokenSubmitListener) {
            ((TokenSubmitListener) getParentFragment()).submitToken(smsContent, nextVerify.strategy);
        } else {
            onVerifyFailed();
        }
    }

    @Override
    public void onVerifyFailed() {
        showToast(R.string.ua_sms_up_not_received);
    }
}
