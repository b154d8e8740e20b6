/*
 * Runs password login. It checks the typed username and password, sends an AuthRequest.LoginReq,
 * and matches each reply to the request through pendingRequestId. A login event can end in
 * success, clear the password, or open VerifyFragment for a second step, whose result comes back
 * through onActivityResult. A popup under the username row lists accounts from AccountStore.
 * Helper listener classes in this package edit that popup and the fragment's package-visible
 * fields. Button clicks go through ClickEventHook before dispatchClick picks an action by view id.
 * onDestroy reports a cancel unless a login succeeded.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthCallbackProxy;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.adapter.AccountAdapter;
import com.yy.udbauth.ui.info.CommonInfo;
import com.yy.udbauth.ui.tools.AccountStore;
import com.yy.udbauth.ui.tools.ActivityStack;
import com.yy.udbauth.ui.tools.LoadingHelper;
import com.yy.udbauth.ui.tools.OpreateType;
import com.yy.udbauth.ui.tools.PhoneUtils;
import com.yy.udbauth.ui.widget.UdbEditText;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginFragment extends UdbAuthBaseFragment implements View.OnClickListener {

    /**
     * Request code used when VerifyFragment is opened for a result; onActivityResult only handles
     * results carrying this code.
     */
    private static final int LOGIN_REQ_CODE = 1110;

    /**
     * Result code for a successful second-step verification. Any other result under LOGIN_REQ_CODE
     * releases AuthUiManager instead.
     */
    private static final int LOGIN_RES_CODE = 345271;

    private View rootView;

    private LinearLayout accountLayout;

    private ListView accountListView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful verification the login event arrives in the "extra_account_info"
        // extra and is handled the same way as a direct success in onLoginEvent.
        if (requestCode == LOGIN_REQ_CODE && resultCode == LOGIN_RES_CODE) {
            AuthEvent.LoginEvent event = (AuthEvent.LoginEvent) data.getSerializableExtra("extra_account_info");
            if (event == null) {
                // The super call runs here before the early return, so it is not reached twice on
                // this path.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // The saved name is the username field from the last doLogin or from restored state,
            // not the current text in the input.
            AccountStore.saveAccount(getContext(), username);

            event.user = username;
            AuthCallbackProxy.notifySuccess(event, OpreateType.PWD_LOGIN);
            // Set before the stack is finished so that onDestroy will not send a cancel for this
            // login.
            loginSucceeded = true;
            ActivityStack.finishAll();
        } else if (requestCode == LOGIN_REQ_CODE) {
            AuthUiManager.getInstance().release();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Package-visible so that ClearInputClickListener and PasswordVisibilityListener can change
     * its text and input type.
     */
    UdbEditText usernameInput;

    UdbEditText passwordInput;

    private CheckBox showPasswordCheck;

    private Button registerButton;

    private Button loginButton;

    private TextView smsLoginLink;

    private TextView findPasswordLink;

    private ImageButton clearUsernameButton;

    /**
     * Package-visible so that AccountPopupDismissListener can reset its icon.
     */
    ImageButton showAccountsButton;

    /**
     * 下拉选择账号
     */
    PopupWindow accountPopup;

    /**
     * Reassigned from AccountStore in both loadSavedAccount and showAccountList.
     */
    List<String> accountNames;

    private AccountAdapter accountAdapter;

    /**
     * Trimmed username from the last doLogin, or restored from saved state. It is saved to
     * AccountStore and placed on the event on success.
     */
    private String username;

    /**
     * The password as typed in the last doLogin. handleNextVerify digests it again to pass to the
     * verify step.
     */
    private String password;

    /**
     * Id of the login request in flight. Events whose context differs are ignored, and every event
     * is ignored while this is null, for example after the progress dialog is cancelled.
     */
    String pendingRequestId = null;

    boolean loginSucceeded = false;

    @Override
    public void onClick(View v) {
        // Packs the fragment, the view and a join point into a closure for ClickEventHook; the
        // per-button actions are in dispatchClick.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new LoginFragmentClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(LoginFragment ajc$this, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.ua_login_btn_show_accounts_list) {
            ajc$this.showAccountList(v);
        } else if (id == R.id.ua_login_btn_register) {
            ajc$this.startFragment(RegisterFragment.class);
        } else if (id == R.id.ua_login_btn_sms_login) {
            // If an SMS login screen is already on the stack, this one is closed so the user
            // returns to it instead of opening a second copy.
            if (ActivityStack.find(SmsLoginFragment.class) == null)
                ajc$this.startFragment(SmsLoginFragment.class);
            else {
                ajc$this.finish();
            }
        } else if (id == R.id.ua_login_btn_find_my_password) {
            ajc$this.startFragment(FindMyPasswordFragment.class);
        } else if (id == R.id.ua_login_btn_login) {
            ajc$this.doLogin(v);
        }
    }

    /**
     * Static join point part shared by every click, built once in the static block below.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory af = new Factory("LoginFragment.java", LoginFragment.class);
        clickJoinPoint = af.makeSJP("method-execution", af.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.LoginFragment", "android.view.View", "v", "", "void"), 204);
    }

    CompoundButton.OnCheckedChangeListener passwordToggleListener = new PasswordVisibilityListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_login, container, false);
        accountLayout = (LinearLayout) rootView.findViewById(R.id.ua_login_ll_username);
        usernameInput = (UdbEditText) rootView.findViewById(R.id.ua_login_et_username);
        passwordInput = (UdbEditText) rootView.findViewById(R.id.ua_login_et_password);
        showPasswordCheck = (CheckBox) rootView.findViewById(R.id.ua_login_cb_show_password);
        showAccountsButton = (ImageButton) rootView.findViewById(R.id.ua_login_btn_show_accounts_list);
        clearUsernameButton = (ImageButton) rootView.findViewById(R.id.ua_login_btn_clear_username);
        smsLoginLink = (TextView) rootView.findViewById(R.id.ua_login_btn_sms_login);
        findPasswordLink = (TextView) rootView.findViewById(R.id.ua_login_btn_find_my_password);
        registerButton = (Button) rootView.findViewById(R.id.ua_login_btn_register);
        loginButton = (Button) rootView.findViewById(R.id.ua_login_btn_login);
        // The popup list is inflated separately from the popup layout; it is not part of rootView.
        accountListView = (ListView) inflater.inflate(R.layout.ua_popun_window_account, container, false);
        showAccountsButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        smsLoginLink.setOnClickListener(this);
        findPasswordLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        showPasswordCheck.setOnCheckedChangeListener(passwordToggleListener);
        showPasswordCheck.setChecked(false);
        accountPopup = new PopupWindow(accountListView);
        accountPopup.setFocusable(true);
        accountPopup.setOutsideTouchable(false);
        accountPopup.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        usernameInput.setClearButton(R.id.ua_login_btn_clear_username);
        passwordInput.setClearButton(R.id.ua_login_btn_clear_password);
        clearUsernameButton.setOnClickListener(new ClearInputClickListener(this));
        setTitle(R.string.ua_title_login);
        // Only the username field is restored here. loadSavedAccount below still overwrites the
        // text in the username input.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("username")) {
                username = savedInstanceState.getString("username");
            }
        }

        loadSavedAccount();

        setupButtons();
        // getArguments() must be non-null here; a missing "extra_left" or "extra_right" reads as
        // 0.
        initTitleBar(getArguments().getInt("extra_left"), getArguments().getInt("extra_right"));

        return rootView;
    }

    /**
     * The delete callback for rows in the account dropdown.
     */
    AccountAdapter.DeleteListener accountDeleteCallback = new AccountSelectedCallback(this);

    /**
     * Runs at view creation and after an account is deleted. It fills the username with the first
     * stored account, or with empty text if none are stored, and always clears the password. For
     * example, stored accounts [a, b] put "a" in the field.
     */
    final void loadSavedAccount() {
        accountNames = AccountStore.loadAccounts(getContext());
        if (accountNames.size() <= 0) {
            // 隐藏下拉按钮
            showAccountsButton.setVisibility(View.GONE);
            // 用户名即将填充的内容
            usernameInput.setText("");
            passwordInput.setText("");
        } else {
            // 显示下拉按钮
            showAccountsButton.setVisibility(View.VISIBLE);
            // 用户名即将填充的内容
            usernameInput.setText(accountNames.get(0));
            passwordInput.setText("");
            showAccountsButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row taps in the account popup go to LoginDropdownItemListener.
     */
    AdapterView.OnItemClickListener accountItemClickListener = new LoginDropdownItemListener(this);

    /**
     * Toggles the popup. If it is showing, it is closed. Otherwise the accounts are reloaded into
     * a new adapter and the popup is shown under the username row, at that row's current width.
     */
    public void showAccountList(View v) {
        if (accountPopup.isShowing()) {
            // 结束掉
            accountPopup.dismiss();
        } else {
            accountNames = AccountStore.loadAccounts(getContext());
            accountAdapter = new AccountAdapter(getContext(), accountNames, accountDeleteCallback);
            accountListView.setAdapter(accountAdapter);
            accountListView.setOnItemClickListener(accountItemClickListener);

            accountPopup.setWidth(accountLayout.getWidth());
            accountPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // An empty list gets a fixed 40dp height instead of wrap content, converted by display
            // density, e.g. 120 px at density 3.0.
            if (accountAdapter.getCount() <= 0) {
                accountPopup.setHeight((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 40,
                        getResources().getDisplayMetrics()));
            }
            accountPopup.showAsDropDown(accountLayout);

            showAccountsButton.setImageResource(R.drawable.ua_ic_shrink);

            // The dismiss listener is set again on each open, and it puts the stretch icon back
            // when the popup closes.
            accountPopup.setOnDismissListener(new AccountPopupDismissListener(this));
        }
    }

    @Override
    public void onDestroy() {
        // 未登录成功时通知取消密码登录
        if (!loginSucceeded) {
            // A cancel is sent only when the SDK is set up and the current operation is still
            // password login, so no cancel is reported for another operation type.
            if (isSdkInitialized()) {
                if (AuthCallbackProxy.getOpType() == OpreateType.PWD_LOGIN) {
                    AuthCallbackProxy.notifyCancel(OpreateType.PWD_LOGIN);
                }
            }
        }
        super.onDestroy();
    }

    private void setupButtons() {
        applyStyle(loginButton);
        applyStyle(findPasswordLink);
        applyStyle(smsLoginLink);
        applySecondaryStyle(registerButton);

        // The find-password, register and SMS-login texts come from AuthUiManager's CommonInfo and
        // are set on the views by id.
        CommonInfo info = AuthUiManager.getInstance().getCommonInfo();
        setViewText(rootView, R.id.ua_login_btn_find_my_password, info.findPasswordText);
        setViewText(rootView, R.id.ua_login_btn_register, info.registerText);
        setViewText(rootView, R.id.ua_login_btn_sms_login, info.smsLoginText);
    }

    public void doLogin(View v) {
        // The username is trimmed but the password is taken as typed, so leading or trailing
        // spaces stay in the password.
        username = usernameInput.getText().toString().trim();
        password = passwordInput.getText().toString();

        if (TextUtils.isEmpty(username)) {
            usernameInput.requestFocus();
            showToast(R.string.ua_empty_username);
            return;
        } else if (username.startsWith("00")) {
            if (!PhoneUtils.isValid(username)) {
                usernameInput.requestFocus();
                showToast(R.string.ua_invalid_mobile);
                return;
            }
        }
        if (TextUtils.isEmpty(password)) {
            passwordInput.requestFocus();
            showToast(R.string.ua_empty_password);
            return;
        }

        // Only the digest of the password goes into the request.
        String encryptedPassword = AuthSDK.digest(password);
        // The send time in milliseconds, as a string, tags this request. onLoginEvent and
        // onTimeoutEvent compare it with event.context.
        pendingRequestId = Long.toString(System.currentTimeMillis());

        // The progress dialog opens only when sendRequest returns true. Its cancel listener nulls
        // pendingRequestId.
        if (sendRequest(new AuthRequest.LoginReq(username, encryptedPassword, 0, null, pendingRequestId))) {
            // 提示用户登录中
            showProgressDialog(R.string.ua_logining, new LoginCancelListener(this));
        }
    }

    /**
     * With at least one strategy, opens VerifyFragment for a result under LOGIN_REQ_CODE, passing
     * the strategies, the username and the password digest. A null or empty list shows a failure
     * message instead.
     */
    private void handleNextVerify(AuthEvent.LoginEvent event) {
        if (event.nextVerifies != null && event.nextVerifies.size() > 0) {
            Bundle args = new Bundle();
            args.putSerializable("extra_strategies", event.nextVerifies);
            args.putString("extra_username", username);
            args.putString("extra_password_sha1", AuthSDK.digest(password));
            startFragmentForResult(VerifyFragment.class, LOGIN_REQ_CODE, args);
        } else {
            showMessage(R.string.ua_login_failed_with_empty_verify);
        }
    }

    @Override
    protected void onLoginEvent(AuthEvent.LoginEvent event) {
        // Calling equals on the non-null id also copes with an event whose context is null.
        if (pendingRequestId != null && pendingRequestId.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            switch (event.uiAction) {
                // uiAction 0 is success. 3 clears the password and focuses it again. 2 needs a
                // second verification step. Any other value shows the event's description.
                case 0:
                    LoadingHelper.dismiss();
                    showToast(R.string.ua_login_success);

                    // Same success steps as the verified path in onActivityResult, with
                    // loginSucceeded set before finishing.
                    AccountStore.saveAccount(getContext(), username);

                    event.user = username;
                    AuthCallbackProxy.notifySuccess(event, OpreateType.PWD_LOGIN);
                    loginSucceeded = true;
                    ActivityStack.finishAll();
                    break;
                case 3:
                    showToast(R.string.ua_credit_is_unavailable);
                    passwordInput.setText("");
                    passwordInput.requestFocus();
                    break;
                case 2:
                    handleNextVerify(event);
                    break;
                default:
                    showToast(event.description);
                    break;
            }
        }
    }

    @Override
    protected void onTimeoutEvent(AuthEvent.TimeoutEvent event) {
        // A timeout for the current request makes the same progress call and shows a timeout
        // toast. pendingRequestId stays set.
        if (pendingRequestId != null && pendingRequestId.equals(event.context)) {
            showProgressDialog((String) null, (DialogInterface.OnCancelListener) null);
            showToast(R.string.ua_timeout_login);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // May store null if doLogin never ran. onCreateView checks containsKey, so a stored null
        // still replaces username.
        outState.putString("username", username);
        super.onSaveInstanceState(outState);
    }
}
