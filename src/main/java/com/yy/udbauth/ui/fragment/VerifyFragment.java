package com.yy.udbauth.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.tools.TokenSubmitListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * The second verification of a password login. It shows one verification screen at a time, for
 * one of the strategies the server offered, and logs in again with the token the user gives there.
 * On success it returns the login event as "extra_account_info" with result code 345271.
 *
 * Strategy numbers: 1 picture code, 2 mobile token, 4 hardware token, 8 SMS code, 16 SMS sent by
 * the user, any other a web page.
 */
public class VerifyFragment extends UdbAuthBaseFragment implements TokenSubmitListener {
    static final int RESULT_VERIFIED = 345271;
    static final int STRATEGY_PICTURE = 1;
    static final int STRATEGY_MOBILE_TOKEN = 2;
    static final int STRATEGY_HARDWARE_TOKEN = 4;
    static final int STRATEGY_SMS = 8;
    static final int STRATEGY_SMS_UP = 16;

    /** The screen of one strategy: told when the token it gave was refused. */
    public interface VerifyCallback {
        default void onVerifyFailed() {
        }

        default void onPicCodeError() {
        }
    }

    ArrayList<AuthEvent.NextVerify> strategies = new ArrayList<AuthEvent.NextVerify>();
    String username;
    String passwordSha1;
    String verifyContext;
    AuthEvent.NextVerify current;
    View rootView;
    TextView switchText;
    View.OnClickListener switchClickListener = new VerifyClickListener(this);

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.getSerializable("extra_strategies") instanceof ArrayList) {
                strategies = (ArrayList<AuthEvent.NextVerify>) args.getSerializable("extra_strategies");
            }
            username = args.getString("extra_username");
            passwordSha1 = args.getString("extra_password_sha1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_verify, container, false);
        switchText = (TextView) rootView.findViewById(R.id.ua_fragment_verify_btn_switch);
        switchText.setOnClickListener(switchClickListener);
        switchText.setVisibility(strategies.size() > 1 ? View.VISIBLE : View.GONE);
        applySecondaryStyle(switchText);
        setTitle(R.string.ua_title_second_verify);
        if (!strategies.isEmpty()) {
            showVerify(strategies.get(0));
        }
        return rootView;
    }

    /** Shows the screen of this strategy in place of the current one. */
    void showVerify(AuthEvent.NextVerify verify) {
        current = verify;
        Fragment child;
        switch (verify.strategy) {
            case STRATEGY_PICTURE:
                PictureVerifyFragment picture = new PictureVerifyFragment();
                picture.putVerifyArguments(verify, username);
                child = picture;
                break;
            case STRATEGY_MOBILE_TOKEN:
                MobileVerifyFragment mobile = new MobileVerifyFragment();
                mobile.setNextVerify(verify);
                child = mobile;
                break;
            case STRATEGY_HARDWARE_TOKEN:
                HardwareVerifyFragment hardware = new HardwareVerifyFragment();
                hardware.setNextVerify(verify);
                child = hardware;
                break;
            case STRATEGY_SMS:
                SmsVerifyFragment sms = new SmsVerifyFragment();
                sms.setVerifyArguments(verify, username, strategies);
                child = sms;
                break;
            case STRATEGY_SMS_UP:
                SmsUpVerifyFragment smsUp = new SmsUpVerifyFragment();
                smsUp.setVerifyArguments(verify, username, passwordSha1);
                child = smsUp;
                break;
            default:
                WebVerifyFragment web = new WebVerifyFragment();
                web.setNextVerify(verify);
                child = web;
                break;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.ua_fragment_verify_container, child).commitAllowingStateLoss();
    }

    /** Logs in again with the token of this strategy. */
    @Override
    public void submitToken(String token, int strategy) {
        verifyContext = Long.toString(System.currentTimeMillis());
        if (sendRequest(new AuthRequest.LoginReq(username, passwordSha1, strategy, token, verifyContext))) {
            showProgressDialog(R.string.ua_logining, new ClearVerifyContextListener(this));
        }
    }

    @Override
    public void onTokenSubmit(String token, int strategy) {
        submitToken(token, strategy);
    }

    /** Moves on to the next of these strategies. */
    @Override
    public void switchVerify(ArrayList<AuthEvent.NextVerify> options) {
        if (options == null || options.isEmpty()) {
            return;
        }
        int i = options.indexOf(current);
        showVerify(options.get((i + 1) % options.size()));
    }

    @Override
    protected void onLoginEvent(AuthEvent.LoginEvent event) {
        if (verifyContext == null || !verifyContext.equals(event.context)) {
            return;
        }
        verifyContext = null;
        showProgressDialog((String) null, null);
        if (event.uiAction == 0) {
            Intent data = new Intent();
            data.putExtra("extra_account_info", event);
            setResult(RESULT_VERIFIED, data);
            finish();
            return;
        }
        Fragment child = getChildFragmentManager().findFragmentById(R.id.ua_fragment_verify_container);
        if (child instanceof VerifyCallback) {
            if (current != null && current.strategy == STRATEGY_PICTURE) {
                ((VerifyCallback) child).onPicCodeError();
            } else {
                ((VerifyCallback) child).onVerifyFailed();
            }
        }
    }

    @Override
    protected void onTimeoutEvent(AuthEvent.TimeoutEvent event) {
        if (verifyContext != null && verifyContext.equals(event.context)) {
            verifyContext = null;
            showProgressDialog((String) null, null);
            showToast(R.string.ua_timeout_login);
        }
    }

    @Override
    public boolean onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        return false;
    }

    /** The "another way" link: shows the next strategy, after the click hook. */
    static class VerifyClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint;
        final VerifyFragment fragment;

        static {
            Factory factory = new Factory("VerifyFragment.java", VerifyClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.yy.udbauth.ui.fragment.VerifyFragment$VerifyClickListener", "android.view.View", "v", "", "void"), 0);
        }

        VerifyClickListener(VerifyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            Object[] state = {this, v, joinPoint};
            ClickEventHook.aspectOf().clickFilterHook(v, new VerifyClickClosure(state).linkClosureAndJoinPoint(69648));
        }

        static final void handleClick(VerifyClickListener listener, View v, JoinPoint joinPoint) {
            listener.fragment.switchVerify(listener.fragment.strategies);
        }
    }
}
