/*
 * Extends the SMS login fragment into a two-step screen: first the phone number with a country
 * code and an agreement checkbox, then a verify-code view that appears after a send succeeds. The
 * agreement flag lives in the shared OneTouchLoginHelper.INSTANCE singleton. Every toggle and
 * country change re-reads that flag through refreshAgreementState on the UI thread. When a send
 * succeeds for a user who does not exist yet, the screen hands over to registration and closes its
 * activity; other results go to the parent handler. The counter sendSmsCount tags statistics so
 * the first send can be told from repeats.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.webview.WebViewKeyBuilder;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.ui.VerifyCodeView;
import com.yy.udbauth.ui.tools.CountryHelper;
import com.yy.udbauth.ui.widget.UdbDialog;
import com.garvato.business.UrlConfig;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SmsLoginWrapFragment extends SmsLoginFragment {

    private RelativeLayout mobileInputLayout;
    private VerifyCodeView verifyCodeView;

    private TextView sendPhoneTextView;

    TextView countryNameView;
    TextView countryNumberView;
    View countryLayout;
    public LinearLayout agreeCheckLayout;
    public LinearLayout agreementContainer;
    public ImageView agreeCheckView;

    /**
     * Built once with this fragment and attached to mobileEdit in onCreateView, so the same
     * watcher instance stays registered.
     */
    TextWatcher phoneTextWatcher = new SmsLoginWrapTextWatcher(this);

    /**
     * Raised in onAuthRequest for each SendSmsReq, and read there before the increment and in
     * onSendSmsEvent after it. That is why the two checks differ (>0 and >1): on the first send
     * both report "1", and on the second both report "2".
     */
    private int sendSmsCount = 0;

    /**
     * Step one: phone entry and agreement visible, verify-code view and the sent-to label hidden;
     * loginButton stays visible in both steps.
     */
    private void showMobileInputStep() {
        mobileInputLayout.setVisibility(View.VISIBLE);
        loginButton.setVisibility(View.VISIBLE);
        loginLayout.setVisibility(View.GONE);
        verifyCodeView.setVisibility(View.GONE);
        sendPhoneTextView.setVisibility(View.GONE);
        agreementContainer.setVisibility(View.VISIBLE);
    }

    private void showVerifyStep() {
        mobileInputLayout.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
        loginLayout.setVisibility(View.GONE);
        verifyCodeView.setVisibility(View.VISIBLE);
        // Focus and the forced soft keyboard wait 500 ms, giving the verify view time to become
        // visible before it takes input.
        verifyCodeView.postDelayed(() -> {
            verifyCodeView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(verifyCodeView, InputMethodManager.SHOW_FORCED);
        }, 500);
        // The agreement is hidden in step two because it was already required by
        // onMobileNextClick.
        agreementContainer.setVisibility(View.GONE);

        if (sendPhoneTextView != null && !TextUtils.isEmpty(mobileEdit.getText().toString())) {
            // Only "+86" keeps its plus sign; any other code has "+" replaced, e.g. "+852" becomes
            // "00852". A missing country view yields an empty prefix, giving " 13800000000".
            String call = countryNumberView == null ? "" : countryNumberView.getText().toString().trim();
            if (!call.equals("+86")) {
                call = call.replace("+", "00");
            }
            String str_phone = call + " " + mobileEdit.getText().toString();
            MLog.info("SmsLoginWrapFragment", "RegisterWrapFragment checkUserRegister :" + str_phone);
            sendPhoneTextView.setText(String.format("已发送到 %s", str_phone));
            sendPhoneTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the button update to the UI thread so it can be called from the delayed Rx callback,
     * the click listener and onActivityResult alike; it needs an attached activity.
     */
    final void refreshAgreementState() {
        getActivity().
                runOnUiThread(
                        new SmsLoginButtonStateUpdater(this)
                );
    }

    /**
     * The login button only looks enabled while the agreement is checked; clicks are still gated
     * separately in onMobileNextClick.
     */
    final void setBtnBgSkin(boolean isCheckedAgreement) {
        int bgSkin;
        if (isCheckedAgreement) {
            bgSkin = R.drawable.shape_login_btn_selected;
        } else {
            bgSkin = R.drawable.btn_login_bg_disable;
        }
        ViewUtils.setBackground(loginButton, bgSkin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 12345 and RESULT_OK updates the country, and its data
        // must carry a CountryInfo under "country_info". The parent still sees every result.
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {
            CountryHelper.CountryInfo info = (CountryHelper.CountryInfo) data.getSerializableExtra("country_info");
            countryNameView.setText(info.name);
            countryNumberView.setText(info.number);
            refreshAgreementState();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent call runs first because rootView, mobileEdit, smsCodeEdit and loginButton are
        // read right after it; its return value is replaced by rootView at the end.
        super.onCreateView(inflater, container, savedInstanceState);
        MLog.info("SmsLoginWrapFragment", "SmsLoginWrapFragment onCreateView");
        mobileInputLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mobile_input);
        verifyCodeView = (VerifyCodeView) rootView.findViewById(R.id.verify_code_view_step2);

        agreeCheckView = rootView.findViewById(R.id.iv_agree_check);
        agreeCheckLayout = rootView.findViewById(R.id.li_agree_check);
        agreementContainer = rootView.findViewById(R.id.li_agreement_container);

        // The initial button and checkbox images come from the shared flag, so a choice made
        // elsewhere in OneTouchLoginHelper carries over here.
        boolean isCheckedAgreement = OneTouchLoginHelper.INSTANCE.isCheckedAgreement();
        setBtnBgSkin(isCheckedAgreement);

        int agreeBgSkin;
        if (isCheckedAgreement) {
            agreeBgSkin = R.drawable.icon_protocol_checked;
        } else {
            agreeBgSkin = R.drawable.icon_protocol_unchecked;
        }
        ViewUtils.setBackground(agreeCheckView, agreeBgSkin);

        // Flips the shared flag, then redraws the button and checkbox from the stored value rather
        // than the local copy.
        agreeCheckLayout.setOnClickListener(view -> {
            boolean checkedAgreement = OneTouchLoginHelper.INSTANCE.isCheckedAgreement();
            checkedAgreement = !checkedAgreement;
            OneTouchLoginHelper.INSTANCE.setCheckedAgreement(checkedAgreement);
            refreshAgreementState();
            int agreeBgSkin1;
            if (OneTouchLoginHelper.INSTANCE.isCheckedAgreement()) {
                agreeBgSkin1 = R.drawable.icon_protocol_checked;
            } else {
                agreeBgSkin1 = R.drawable.icon_protocol_unchecked;
            }
            ViewUtils.setBackground(agreeCheckView, agreeBgSkin1);
        });

        countryNameView = (TextView) rootView.findViewById(com.ixnofen.R.id.ua_register_tv_country_name);
        countryNumberView = (TextView) rootView.findViewById(com.ixnofen.R.id.ua_register_tv_country_number);
        countryLayout = rootView.findViewById(com.ixnofen.R.id.ua_register_country_layout);
        sendPhoneTextView = (TextView) rootView.findViewById(R.id.tv_step2_send_phone);

        mobileEdit.addTextChangedListener(phoneTextWatcher);

        // When the code view reports input, the code is copied into smsCodeEdit, which the parent
        // login reads. The login then starts with a null view, so no button press is needed.
        verifyCodeView.setInputListener(vcode -> {
            if (smsCodeEdit != null && !TextUtils.isEmpty(vcode)) {
                smsCodeEdit.setText(vcode);
            }
            onLoginClick(null);
            CoreManager.getCore(StatisticReport.class).reportSmsCodeInput("4");
        });

        countryLayout.setOnClickListener(new CountrySelectClickListener(this));

        // Every new view starts at the phone step; the verify step is reached only through
        // onSendSmsEvent.
        showMobileInputStep();

        // refresh the button state shortly after the view is created, on the main thread
        Observable.just(Integer.valueOf(1)).delay(60L, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()).subscribe(integer -> {
                    refreshAgreementState();
                }

        );


        // Both agreement links open the web route with the channel ID appended after "#" to the
        // configured URL.
        rootView.findViewById(R.id.tv_agree_user).setOnClickListener(v ->
                ARouter.getInstance().build("/GVJump/Jump/jsweb").with(
                        WebViewKeyBuilder.with()
                                .setWebUrl(UrlConfig.userLicenseSyUrl + "#" + AppMetaDataUtil.getChannelID(getContext()))
                                .setWebTitle("用户许可协议")
                                .build())
                        .navigation());
        rootView.findViewById(R.id.tv_agree_secret).setOnClickListener(v ->
                ARouter.getInstance().build("/GVJump/Jump/jsweb").with(
                        WebViewKeyBuilder.with()
                                .setWebUrl(UrlConfig.privacyPolicyUrl + "#" + AppMetaDataUtil.getChannelID(getContext()))
                                .setWebTitle("用户隐私协议")
                                .build())
                        .navigation());

        return rootView;
    }

    // 作为客户端，当用户还没注册的页面跳转
    @Override
    protected void onSendSmsEvent(AuthEvent.SendSmsEvent event) {
        MLog.info("SmsLoginWrapFragment", "onSmsCodeEvent isUserExit:%s,isSuc:%s", String.valueOf(event.isUserExist),
                String.valueOf((event.uiAction == 0)));
        // A uiAction of 0 is treated as success throughout this class. The second argument uses
        // the already-incremented counter.
        CoreManager.getStatisticCore().reportSendSmsResult((event.uiAction == 0) ? "1" : "2", (sendSmsCount > 1) ? "2" : "1");
        // A successful send for a non-existing user leaves login entirely: the normalized calling
        // code and userName go to registration, and the activity is finished.
        if (event.uiAction == 0 && !event.isUserExist) {
            String call = countryNumberView == null ? "" : countryNumberView.getText().toString().trim();
            if (!call.equals("+86")) {
                call = call.replace("+", "00");
            }
            NavigationUtils.toSMSCodeRegistration(getActivity(), 1, userName, call);
            getActivity().finish();
        } else {
            super.onSendSmsEvent(event);
            // The verify step appears only for the send this fragment issued, matched by
            // sendSmsContext, and only on success; failures are left to the parent.
            if (sendSmsContext != null && sendSmsContext.equals(event.context)) {
                if (event.uiAction == 0) {
                    showVerifyStep();
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The abort prompt is shown only while the verify-code step is visible. Returning true
        // consumes the back press, and only the dialog's positive button acts through
        // FinishClickListener.
        if (getActivity() == null) return super.onBackPressed();
        if (verifyCodeView != null && verifyCodeView.getVisibility() == View.VISIBLE) {
            String msg = String.format(getString(com.ixnofen.R.string.ua_abort_opreation), "登陆");
            UdbDialog.Builder builder = new UdbDialog.Builder(getActivity());
            builder.setTitle(com.ixnofen.R.string.ua_a_tip);
            builder.setMessage(msg);
            builder.setCancelable(true);
            builder.setNegativeButton(com.ixnofen.R.string.ua_dialog_cancel, null);
            builder.setPositiveButton(com.ixnofen.R.string.ua_dialog_ok, new FinishClickListener(this));
            builder.create().show();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onMobileNextClick(View v) {
        // The next step is blocked with a toast until the agreement is checked, so the parent
        // never sends an SMS without it.
        boolean isCheckedAgreement = OneTouchLoginHelper.INSTANCE.isCheckedAgreement();
        if (!isCheckedAgreement) {
            SingleToastUtil.showToast(getActivity(), R.string.one_touch_login_agree_tp);
        } else {
            super.onMobileNextClick(v);
        }
    }

    @Override
    protected boolean onAuthRequest(AuthRequest.AuthBaseReq request) {
        if (request instanceof AuthRequest.SendSmsReq) {
            // Reports "1" for the first send request and "2" for any later one, then counts it;
            // every request, of any type, still passes to the parent.
            CoreManager.getStatisticCore().reportSendSmsRequest((sendSmsCount > 0) ? "2" : "1");
            sendSmsCount++;
        }
        return super.onAuthRequest(request);
    }

    @Override
    protected void onLoginEvent(AuthEvent.LoginEvent event) {
        // The parent handles the login first, and the result is reported afterwards as "1" for
        // success or "2" otherwise.
        super.onLoginEvent(event);
        CoreManager.getStatisticCore().reportSmsLoginResult((event.uiAction == 0) ? "1" : "2");
    }
}
