/*
 * Extends the SMS registration screen with a confirm-password field, a code-entry view whose input
 * callback triggers verification, agreement links opened through ARouter, and statistics reports
 * around verification, password setting and login. Arguments can open the screen directly on the
 * code page with a prefilled number and a running countdown. The base flow and its context
 * matching are reused through super calls. The subclass adds checks before those calls or reports
 * after them.
 */
package com.yy.udbauth.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.webview.WebViewKeyBuilder;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.VerifyCodeView;
import com.yy.udbauth.ui.widget.UdbEditText;
import com.garvato.business.UrlConfig;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

public class RegisterWrapFragment extends RegisterFragment {
    /**
     * Countdown length used only when the screen opens directly on the code page from arguments.
     */
    public static int smsCountdownMillis2 = 60000;
    /**
     * 发送验证后的手机号
     */
    private TextView sendPhoneView;

    private VerifyCodeView verifyCodeView;
    UdbEditText confirmPasswordEdit;
    TextWatcher mobileWatcher = new RegisterWrapTextWatcher(this);
    TextWatcher passwordWatcher = new RegisterInputWatcher(this);
    /**
     * Set from each verify reply's uiAction; onBackPressed reads it to decide whether to send a
     * set-password report.
     */
    private boolean smsVerified = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super binds all base views and sets rootView, which the extra lookups below rely on.
        super.onCreateView(inflater, container, savedInstanceState);
        MLog.info("authdev", "RegisterWrapFragment onCreateView");
        sendPhoneView = rootView.findViewById(R.id.tv_step2_send_phone);
        verifyCodeView = rootView.findViewById(R.id.verify_code_view_step2);
        confirmPasswordEdit = rootView.findViewById(R.id.ua_register_et_reset_password);
        mobileEdit.addTextChangedListener(mobileWatcher);
        // The next button starts disabled while the number field is empty.
        if (TextUtils.isEmpty(mobileEdit.getText().toString()))
            gotoStep2Button.setEnabled(false);

        // Copies non-empty input into smsCodeEdit and then verifies. onVerifySmsClick does not use
        // its view argument and runs its own empty check, so an empty field only shows an error.
        verifyCodeView.setInputListener((c)->{
            if(smsCodeEdit != null && !TextUtils.isEmpty(c))
                smsCodeEdit.setText(c);
            onVerifySmsClick(null);
        });


        confirmPasswordEdit.setClearButton(R.id.ua_register_btn_clear_reset_password);
        confirmPasswordEdit.addTextChangedListener(passwordWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);

        //确保数据变化之后还能保持非可用状态
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        // Submit starts enabled only if both password fields already hold text.
        if (TextUtils.isEmpty(password)|| TextUtils.isEmpty(confirmPassword)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
        // Both agreement links append '#' and the channel id to the configured URL and open it
        // through the same ARouter path with a title.
        rootView.findViewById(R.id.tv_agree_user).setOnClickListener(v->{
            ARouter.getInstance().build("/GVJump/Jump/jsweb").with(
                    WebViewKeyBuilder.with().setWebUrl(UrlConfig.userLicenseSyUrl+"#"+AppMetaDataUtil.getChannelID(getContext())).setWebTitle("用户许可协议").build()
            ).navigation();
        });
        rootView.findViewById(R.id.tv_agree_secret).setOnClickListener(v->{
            ARouter.getInstance().build("/GVJump/Jump/jsweb").with(
                    WebViewKeyBuilder.with().setWebUrl(UrlConfig.privacyPolicyUrl+"#"+AppMetaDataUtil.getChannelID(getContext())).setWebTitle("用户隐私协议").build()
            ).navigation();
        });

        Bundle bundle = getArguments();
        if(bundle != null){
            String mobile = bundle.getString("extra_mobile","");
            int step = bundle.getInt("extra_step",0);
            String countryNum = bundle.getString("extra_country_num","");
            MLog.info("authdev", "RegisterWrapUtils oncreateview bundle mobile:"+mobile);
            // Step 1 with a non-empty mobile moves to the next page and starts a countdown of
            // smsCountdownMillis2 without sending a request here. this.mobile takes the argument
            // exactly as given.
            if(step == 1){
                if(!TextUtils.isEmpty(mobile)){
                    mobileEdit.setText(mobile);
                    this.mobile = mobile;
                    viewFlipper.showNext();
                    if(sendPhoneView != null && !TextUtils.isEmpty(this.mobile)){
                        // Built from the raw country argument, e.g. '+86' and '13800000000' give
                        // '+86 13800000000'.
                        String phone = countryNum+" "+this.mobile;
                        MLog.info("authdev", "RegisterWrapFragment checkUserRegister :"+phone);
                        sendPhoneView.setText(String.format("已发送到 %s",phone));
                        sendPhoneView.setVisibility(View.VISIBLE);
                    }
                    smsCountdownStart = System.currentTimeMillis();
                    gotoStep2Button.setEnabled(true);
                    getSmsCodeButton.setEnabled(false);
                    getSmsCodeButton.setCountdown(smsCountdownStart, smsCountdownStart+smsCountdownMillis2, getString(com.ixnofen.R.string.ua_reg_btn_get_sms_code), getString(com.ixnofen.R.string.ua_reg_btn_get_sms_code_disable));
                }
            }
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Waits 500 ms and stops if the fragment no longer has a context. Otherwise it focuses the
        // code view and forces the soft keyboard open.
        verifyCodeView.postDelayed(()->{
            if (getContext() == null) return;
            verifyCodeView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(verifyCodeView, InputMethodManager.SHOW_FORCED);
        },500);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the new dialing code is already shown in countryNumberView.
        if (requestCode == 3234 && resultCode == Activity.RESULT_OK) {
            updateNextButtonState();
        }
    }

    final void updateNextButtonState() {
        String countryNum = countryNumberView == null ? "" :countryNumberView.getText().toString().trim();
        String mobile = mobileEdit.getText().toString();
        // Only '+86' requires exactly 11 characters, so 10 digits disables the button; any other
        // code only needs non-empty text. A null countryNumberView is read as an empty code.
        if (TextUtils.isEmpty(mobileEdit.getText().toString()) || (countryNum.equals("+86") && mobile.length() != 11)) { //仅+86号码要求11位
            gotoStep2Button.setEnabled(false);
        } else {
            gotoStep2Button.setEnabled(true);
        }
    }

    @Override
    protected void onVerifySmsCodeEvent(AuthEvent.VerifySmsCodeEvent event) {
        super.onVerifySmsCodeEvent(event);
        smsVerified = event.uiAction == 0;
        if(smsVerified){
            // The verification report is sent only when uiAction is 0.
            CoreManager.getStatisticCore().reportSmsVerified();
        }
    }
    @Override
    protected void onLoginEvent(AuthEvent.LoginEvent event) {
        // Marks a new user and sends the report before the base handler runs.
        if(event != null && event.uiAction == 0){
            CoreManager.getAccountCenterCore().setNewUserFlag(true);
            CoreManager.getCore(StatisticReport.class).reportRegisterLogin("1");
        }
        super.onLoginEvent(event);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only logs the arguments; they are applied in onCreateView.
        super.onCreate(savedInstanceState);
        MLog.info("authdev","RegisterWrapUtils onCreate");
        Bundle bundle = getArguments();
        if(bundle != null){
            String mobile = bundle.getString("extra_mobile","");
            int step = bundle.getInt("extra_step",0);
            MLog.info("authdev", "RegisterWrapUtils onCreate mobile:"+mobile+",step"+step);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Reports only after the code was verified; the base class still decides whether back is
        // consumed.
        if(getActivity() != null && smsVerified){
            CoreManager.getStatisticCore().reportSetPassword("3");
        }
        return super.onBackPressed();
    }

    @Override
    public boolean submitMobile() {
        // The status text appears only when base validation passed, whether or not the check
        // request was sent.
        boolean ret = super.submitMobile();
        if(ret && sendPhoneView != null && !TextUtils.isEmpty(mobile)){
            String countryNum = countryNumberView == null ? "" :countryNumberView.getText().toString().trim();
            // Uses the same prefix rule as the base for display, e.g. '+852' with '12345678' shows
            // '00852 12345678', while '+86' stays as '+86'.
            if (!countryNum.equals("+86")) {
                countryNum = countryNum.replace("+","00");
            }
            String phone = countryNum+" "+mobileEdit.getText().toString();

            MLog.info("authdev", "RegisterWrapFragment checkUserRegister :"+phone);
            sendPhoneView.setText(String.format("已发送到 %s",phone));
            sendPhoneView.setVisibility(View.VISIBLE);
        }
        return ret;
    }

    @Override
    public void submitPassword(View v) {
        // Hides the keyboard, then checks the confirmation before the base password rules. Only a
        // matching pair reaches super.submitPassword, which reads passwordEdit again.
        ImeUtil.hideIME(getActivity(),v);
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        if(TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)){
            showToast("请输入密码");
        }else if(!password.equals(confirmPassword)){
            showToast("两次输入的密码不一致");
            CoreManager.getStatisticCore().reportSetPassword("2");
        }else{
            CoreManager.getStatisticCore().reportSetPassword("1");
            super.submitPassword(v);
        }
    }
}
