/*
 * Runs a multi-page SMS registration screen inside a ViewFlipper: check the number, send a code,
 * verify it, then set a password. Before each sendRequest call, a step stores a context string
 * built from the current millisecond time. The matching on...Event handler acts only on events
 * whose context equals that string, so replies to superseded requests are dropped. Successful send
 * and verify replies advance the flipper. A successful register or login reply notifies
 * AuthCallbackProxy and sets registered, which onDestroy reads to decide whether to report a
 * cancel. The countdown start is static, so every instance shares it.
 */
package com.yy.udbauth.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.yy.udbauth.ui.tools.CountryHelper;
import com.yy.udbauth.ui.tools.LoginSessionHelper;
import com.yy.udbauth.ui.tools.MobileNumberChecker;
import com.yy.udbauth.ui.tools.OpreateType;
import com.yy.udbauth.ui.tools.UserSessionHelper;
import com.yy.udbauth.ui.widget.UdbButton;
import com.yy.udbauth.ui.widget.UdbDialog;
import com.yy.udbauth.ui.widget.UdbEditText;

/**
 * 短信注册流程
 * 1.检测手机号是否已注册
 * 2.发送短信验证码
 * 3.验证短信验证码
 * 4.设置密码并完成注册/登录
 */
public class RegisterFragment extends UdbAuthBaseFragment {

    // 获取短信验证码倒计时的开始时间
    public static long smsCountdownStart = 0;
    /**
     * Countdown length in milliseconds added to the static start time, so a send at time t counts
     * down to t + 60000.
     */
    private static int smsCountdownMillis = 60000;
    /**
     * View references
     */
    View rootView;
    ViewFlipper viewFlipper;
    View countryLayout;
    UdbEditText mobileEdit, smsCodeEdit, passwordEdit;
    CheckBox showPasswordCheck;
    Button submitButton;
    UdbButton getSmsCodeButton;
    Button gotoStep2Button;
    Button gotoStep3Button;
    TextView seeLicenseView;
    TextView countryNameView;
    TextView countryNumberView;
    CheckBox agreeCheckBox;
    /**
     * 注册需要的变量
     */
    String mobile;
    String smsCode;
    String password;
    CompoundButton.OnCheckedChangeListener showPasswordListener = new RegisterShowPasswordListener(this);
    /**
     * 用户协议url
     */
    private final String licenseUrl = "http://auth.example/license.html";
    /**
     * 请求短信上下文
     */
    String sendSmsContext;
    /**
     * 验证短信码上下文
     */
    String verifySmsContext;
    /**
     * 检测用户是否注册上下文
     */
    String checkRegisterContext;
    /**
     * 注册（设置密码）上下文
     */
    String registerContext = null;
    /**
     * 注册是否成功，用于界面关闭时判断是否需要发送取消回调
     */
    boolean registered = false;
    /**
     * 是否支持短信注册登录
     */
    boolean smsRegLogin = false;

    public RegisterFragment() {
        super();
    }

    /**
     * Called last in onCreateView, once all buttons are bound. It also reads the
     * smsRegLoginEnabled flag that submitPassword uses to choose between SmsRegloginReq and
     * RegisterReq.
     */
    private void setupViews() {
        // 获取验证码按钮
        initButton(getSmsCodeButton);
        // 下一步按钮
        initButton(gotoStep2Button);
        initButton(gotoStep3Button);
        initButton(submitButton);
        initLinkText(seeLicenseView);
        smsRegLogin = AuthUiManager.getInstance().getCommonInfo().smsRegLoginEnabled;
    }

    /**
     * 发送验证码
     */
    final void sendSmsCode() {
        // A fresh context for this send; onSendSmsEvent and onTimeoutEvent compare against it, so
        // a late reply to an earlier send no longer matches.
        sendSmsContext = Long.toString(System.currentTimeMillis());
        // Countdown, button states and progress dialog are set only when sendRequest returns true.
        if (sendRequest(new AuthRequest.SendSmsReq(mobile, 1, 0, null, sendSmsContext))) {
            // Stored in the static field so a rebuilt view resumes the same countdown in
            // onCreateView. onSendSmsEvent resets it to 0 on failure.
            smsCountdownStart = System.currentTimeMillis();
            gotoStep2Button.setEnabled(true);
            getSmsCodeButton.setEnabled(false);
            getSmsCodeButton.setCountdown(smsCountdownStart, smsCountdownStart+smsCountdownMillis, getString(R.string.ua_reg_btn_get_sms_code), getString(R.string.ua_reg_btn_get_sms_code_disable));
            //弹出请求进度
            showProgressDialog(R.string.ua_requesting_sms_code, new RegisterSendSmsCancelListener(this));
        }
    }

    /**
     * 验证短信码
     */
    public void onVerifySmsClick(View v) {
        // Trimmed, so a code made only of spaces counts as empty.
        smsCode = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            //当前的验证码为空
            smsCodeEdit.requestFocus();
            showError(R.string.ua_empty_sms_code);
            return;
        }
        // A new verify context replaces any earlier one, so only the latest verify reply is
        // handled.
        verifySmsContext = Long.toString(System.currentTimeMillis());
        if (sendRequest(new AuthRequest.VerifySmsCodeReq(mobile, smsCode, verifySmsContext))) {
            //弹出请求进度
            showProgressDialog(R.string.ua_requesting, new RegisterVerifySmsCancelListener(this));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Only past the first flipper page does back ask for confirmation, and returning true
        // consumes the press. On the first page the base class decides.
        if (getActivity() != null && viewFlipper.getDisplayedChild() > 0) {
            // The abort message is a format string that takes the register title as its argument.
            final String message = String.format(getString(R.string.ua_abort_opreation), getString(R.string.ua_title_register1));
            final UdbDialog.Builder dialog = new UdbDialog.Builder(getActivity());
            dialog.setTitle(R.string.ua_a_tip);
            dialog.setMessage(message);
            dialog.setCancelable(true);
            dialog.setNegativeButton(R.string.ua_dialog_cancel,null);
            dialog.setPositiveButton(R.string.ua_dialog_ok,new RegisterExitListener(this));
            dialog.create().show();
            return true;
        }
        return super.onBackPressed();
    }

    public boolean submitMobile() {
        // Rebuilt from the field on every call and trimmed before the empty check.
        mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            mobileEdit.requestFocus();
            showError(R.string.ua_empty_mobile);
            return false;
        }
        String countryNum = countryNumberView.getText().toString().trim();
        // For any code other than '+86', the code with '+' turned into '00' is prepended, e.g.
        // '+852' and '12345678' give '0085212345678'. For '+86' the bare number is validated.
        if (!countryNum.equals("+86")) {
            mobile = countryNum.replace("+", "00") + mobile;
        }
        if (!MobileNumberChecker.isValidMobile(mobile)) {
            mobileEdit.requestFocus();
            showError(R.string.ua_invalid_mobile);
            return false;
        }
        // Agreement is checked only after the number passes validation, so number errors are
        // reported first.
        if (!agreeCheckBox.isChecked()) {
            //如果协议没勾选
            showError(R.string.ua_uncheck_user_agreement);
            return false;
        }
        //检测是否注册过
        checkRegisterContext = Long.toString(System.currentTimeMillis());
        // Returns true once validation passes, even if sendRequest fails. Only a sent request
        // shows the progress dialog, and its reply is handled in onCheckRegisterEvent.
        if (sendRequest(new AuthRequest.CheckRegisterReq(mobile, checkRegisterContext))) {
            //弹出请求进度
            showProgressDialog(R.string.ua_checking_user, new RegisterRequestCancelListener(this));
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 3234 with RESULT_OK. The CountryInfo extra updates the shown
        // name and dialing code, which submitMobile reads later.
        if (requestCode == 3234 && resultCode == Activity.RESULT_OK) {
            CountryHelper.CountryInfo info = (CountryHelper.CountryInfo) data.getSerializableExtra("country_info");
            countryNameView.setText(info.name);
            countryNumberView.setText(info.number);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds views and restores the get-code countdown from the static start time, so a recreated
     * view continues a running countdown. It then wires listeners and calls setupViews, which
     * needs the buttons already bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout id supplied by AuthUiManager; the lookups below expect that layout
        // to contain every R.id used here.
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_register, container, false);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.ua_register_viewflipper);
        countryLayout = rootView.findViewById(R.id.ua_register_country_layout);
        mobileEdit = (UdbEditText) rootView.findViewById(R.id.ua_register_et_mobile);
        smsCodeEdit = (UdbEditText) rootView.findViewById(R.id.ua_register_et_smscode);
        passwordEdit = (UdbEditText) rootView.findViewById(R.id.ua_register_et_password);
        showPasswordCheck = (CheckBox) rootView.findViewById(R.id.ua_register_cb_show_password);
        submitButton = (Button) rootView.findViewById(R.id.ua_register_btn_submit);
        getSmsCodeButton = (UdbButton) rootView.findViewById(R.id.ua_register_btn_get_sms_code);
        gotoStep2Button = (Button) rootView.findViewById(R.id.ua_register_btn_goto_step2);
        gotoStep3Button = (Button) rootView.findViewById(R.id.ua_register_btn_goto_step3);
        seeLicenseView = (TextView) rootView.findViewById(R.id.ua_register_btn_see_license);
        countryNameView = (TextView) rootView.findViewById(R.id.ua_register_tv_country_name);
        countryNumberView = (TextView) rootView.findViewById(R.id.ua_register_tv_country_number);
        agreeCheckBox = (CheckBox) rootView.findViewById(R.id.ua_register_cb_agree);

        //设置标题
        setTitle(R.string.ua_title_register1);

        // 设置按钮可用
        getSmsCodeButton.setCountdown(smsCountdownStart,smsCountdownStart+smsCountdownMillis, getString(R.string.ua_reg_btn_get_sms_code), getString(R.string.ua_reg_btn_get_sms_code_disable));
        mobileEdit.setClearButton(R.id.ua_register_btn_clear_mobile);
        smsCodeEdit.setClearButton(R.id.ua_register_btn_clear_sms_code);
        passwordEdit.setClearButton(R.id.ua_register_btn_clear_password);
        showPasswordCheck.setOnCheckedChangeListener(showPasswordListener);
        // Set after the listener is attached, so if the layout starts checked, the listener sees
        // the change to unchecked.
        showPasswordCheck.setChecked(false);

        getSmsCodeButton.setOnClickListener(new RegisterFirstClickListener(this));
        gotoStep2Button.setOnClickListener(new RegisterSecondClickListener(this));
        gotoStep3Button.setOnClickListener(new RegisterThirdClickListener(this));
        seeLicenseView.setOnClickListener(new RegisterFourthClickListener(this));
        submitButton.setOnClickListener(new RegisterFifthClickListener(this));
        countryLayout.setOnClickListener(new RegisterCountryClickListener(this));
        agreeCheckBox.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(this));
        // Checked after its listener is attached, so a change from the layout's initial state
        // reaches that listener.
        agreeCheckBox.setChecked(true);

        setupViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Reports a cancel only if registration never succeeded, callbacks are enabled and the
        // current operation is SMS_REGISTER, so a cancel is never sent for another operation type.
        if (!registered && isCallbackEnabled()) {
            if (AuthCallbackProxy.getOpType() == OpreateType.SMS_REGISTER) {
                AuthCallbackProxy.notifyCancel(OpreateType.SMS_REGISTER);
            }
        }

        super.onDestroy();
    }

    /**
     * Click entry point that ignores submitMobile's boolean result.
     */
    public void onMobileNextClick(View view) {
        submitMobile();
    }

    @Override
    protected void onCheckRegisterEvent(AuthEvent.CheckRegisterEvent event) {
        // The null check covers a reply that arrives before any check was started from this
        // fragment.
        if (checkRegisterContext!=null && checkRegisterContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            // Only uiAction 0 continues straight to sendSmsCode; any other value shows the event's
            // description.
            if (event.uiAction == 0) {
                sendSmsCode();
            } else {
                showError(event.description);
            }
        }
    }

    @Override
    protected void onSendSmsEvent(AuthEvent.SendSmsEvent event) {
        if (sendSmsContext!=null && sendSmsContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            if (event.uiAction == 0) {
                showToast(R.string.ua_send_sms_success);
                smsCodeEdit.requestFocus();
                // 验证短信码界面
                if (viewFlipper.getChildAt(0) == viewFlipper.getCurrentView()) {
                    viewFlipper.setInAnimation(getContext(), R.anim.ua_right_in);
                    viewFlipper.setOutAnimation(getContext(), R.anim.ua_left_out);
                    viewFlipper.showNext();
                }
            } else {
                // Clearing the static start lets a rebuilt view show the button as ready, and
                // resetCountdown frees the current button.
                smsCountdownStart = 0;
                getSmsCodeButton.resetCountdown();
                showError(event.description);
            }
        }
    }

    /**
     * 校验并提交密码
     */
    public void submitPassword(View v) {
        // Not trimmed, unlike mobile and code, so spaces are kept and caught by the blank check
        // below.
        password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordEdit.requestFocus();
            showToast(R.string.ua_empty_password);
            return ;
        }
        //全数字密码长度至少为9
        if (TextUtils.isDigitsOnly(password) && password.length()<9) {
            passwordEdit.requestFocus();
            showToast(R.string.ua_invalid_password_with_9_number);
            return ;
        }
        if (password.contains(" ")) {
            passwordEdit.requestFocus();
            showToast(R.string.ua_invalid_password_within_blank);
            return;
        }
        if (password.length()<8 || password.length()>20) {
            passwordEdit.requestFocus();
            showToast(R.string.ua_invalid_password_out_8_20);
            return ;
        }
        //密码摘要
        String md5 = AuthSDK.digest(password);

        //注册
        registerContext = Long.toString(System.currentTimeMillis());
        //快速注册一次完成
        // 考虑是否支持短信登录
        boolean ret = sendRequest(smsRegLogin ? new AuthRequest.SmsRegloginReq(mobile, smsCode, md5, registerContext) : new AuthRequest.RegisterReq(mobile, smsCode, md5, registerContext));
        // Either request type is keyed on registerContext, and both onRegisterEvent and
        // onLoginEvent accept replies carrying it.
        if (ret)
            showProgressDialog(R.string.ua_requesting, new RegisterSubmitCancelListener(this));
    }

    @Override
    protected void onVerifySmsCodeEvent(AuthEvent.VerifySmsCodeEvent event) {
        // uiAction 0 moves on to the password page, 4 shows a tip dialog, and any other value
        // shows the error.
        if (verifySmsContext!=null && verifySmsContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            if (event.uiAction == 0) {
                //验证成功,进入设置密码
                viewFlipper.setInAnimation(getContext(), R.anim.ua_right_in);
                viewFlipper.setOutAnimation(getContext(), R.anim.ua_left_out);
                viewFlipper.showNext();
            } else if (event.uiAction == 4) {
                showTipDialog(event.description);
            } else {
                showError(event.description);
            }
        }
    }

    @Override
    protected void onRegisterEvent(AuthEvent.RegisterEvent event) {
        // On success it shows a toast and refreshes the user session, then stamps the entered
        // mobile into event.user before notifying. It then sets registered so onDestroy sends no
        // cancel, and finally saves the login session.
        if (registerContext!=null && registerContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            if (event.uiAction == 0) {
                //注册并设置密码成功（登录成功）
                showToast(R.string.ua_register_success);
                UserSessionHelper.update();
                event.user = mobile;
                AuthCallbackProxy.notifySuccess(event, OpreateType.SMS_REGISTER);
                registered = true;
                LoginSessionHelper.saveSession();
            } else {
                showError(event.description);
            }
        }
    }

    @Override
    protected void onLoginEvent(AuthEvent.LoginEvent event) {
        // Same handling as onRegisterEvent, also keyed on registerContext.
        if (registerContext!=null && registerContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            if (event.uiAction == 0) {
                //注册并设置密码成功（登录成功）
                showToast(R.string.ua_register_success);
                UserSessionHelper.update();
                event.user = mobile;
                AuthCallbackProxy.notifySuccess(event, OpreateType.SMS_REGISTER);
                registered = true;
                LoginSessionHelper.saveSession();
            } else {
                showError(event.description);
            }
        }
    }

    @Override
    protected void onTimeoutEvent(AuthEvent.TimeoutEvent event) {
        // The timeout is matched against each pending context in turn. Only the first match resets
        // the progress dialog and shows its toast.
        if (checkRegisterContext!=null && checkRegisterContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showToast(R.string.ua_timeout_check_reg);
        } else if (sendSmsContext!=null && sendSmsContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showToast(R.string.ua_timeout_send_sms_code);
        } else if (verifySmsContext!=null && verifySmsContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showToast(R.string.ua_timeout_register);
        } else if (registerContext!=null && registerContext.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showToast(R.string.ua_timeout_set_password);
        }
    }

}
