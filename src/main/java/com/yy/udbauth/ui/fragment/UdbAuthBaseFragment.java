package com.yy.udbauth.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthUiListener;
import com.yy.udbauth.ui.AuthUiManager;
import com.yy.udbauth.ui.activity.UdbAuthActivity;
import com.yy.udbauth.ui.style.PageStyle;
import com.yy.udbauth.ui.tools.ActivityLauncher;
import com.yy.udbauth.ui.widget.UdbDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base of the account screens. It receives the auth events while it exists (onCreate to
 * onDestroy) and passes each kind to its own hook; it sends requests, shows toasts, messages and
 * the progress dialog of its UdbAuthActivity, styles views after the page style and opens the
 * next screens.
 */
public class UdbAuthBaseFragment extends Fragment {
    private static final JoinPoint.StaticPart toastShowJoinPoint;

    static {
        Factory factory = new Factory("UdbAuthBaseFragment.java", UdbAuthBaseFragment.class);
        toastShowJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "android.widget.Toast", "", "", "", "void"), 0);
    }

    private final AuthUiListener authListener = new FragmentAuthEventListener(this);
    protected PageStyle pageStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getSerializable("extra_page_style") instanceof PageStyle) {
            pageStyle = (PageStyle) args.getSerializable("extra_page_style");
        } else {
            pageStyle = AuthUiManager.getInstance().getPageStyle();
        }
        AuthUiManager.getInstance().addListener(authListener);
    }

    @Override
    public void onDestroy() {
        AuthUiManager.getInstance().removeListener(authListener);
        showProgressDialog((String) null, null);
        super.onDestroy();
    }

    /** True when the back key was handled here. */
    public boolean onBackPressed() {
        return false;
    }

    protected boolean isSdkInitialized() {
        return AuthSDK.isInitialized();
    }

    // ---- auth events, one hook per kind ----

    protected void onLoginEvent(AuthEvent.LoginEvent event) {
    }

    protected void onSendSmsEvent(AuthEvent.SendSmsEvent event) {
    }

    protected void onVerifySmsCodeEvent(AuthEvent.VerifySmsCodeEvent event) {
    }

    protected void onRefreshPicEvent(AuthEvent.RefreshPicEvent event) {
        handleRefreshPicEvent(event);
    }

    protected void handleRefreshPicEvent(AuthEvent.RefreshPicEvent event) {
    }

    protected void onCreditRenewEvent(AuthEvent.CreditRenewEvent event) {
    }

    protected void onCheckModPwdEvent(AuthEvent.CheckModPwdEvent event) {
    }

    protected void onSmsModPwdEvent(AuthEvent.SmsModPwdEvent event) {
    }

    protected void onCheckRegisterEvent(AuthEvent.CheckRegisterEvent event) {
    }

    protected void onRegisterEvent(AuthEvent.RegisterEvent event) {
    }

    /** A request got no answer in time; by default passed to handleTimeoutEvent. */
    protected void onTimeoutEvent(AuthEvent.TimeoutEvent event) {
        handleTimeoutEvent(event);
    }

    protected void handleTimeoutEvent(AuthEvent.TimeoutEvent event) {
    }

    protected void onErrorCode(int code) {
    }

    protected void onCodeMessage(int code, String message) {
    }

    // ---- requests ----

    /** Hands the request to the auth client; false when it was not accepted. */
    protected boolean sendRequest(AuthRequest.AuthBaseReq req) {
        return AuthUiManager.getInstance().handleRequest(req);
    }

    // ---- feedback ----

    /** Shows the toast through the toast hook, like the app's other toasts. */
    private void showThroughHook(Toast toast, AroundClosure closureOf) {
        ToastExceptionHook.aspectOf().onToastShow(closureOf.linkClosureAndJoinPoint(4112));
    }

    private Object[] toastState(Toast toast) {
        return new Object[]{this, toast, Factory.makeJP(toastShowJoinPoint, this, toast)};
    }

    static final void showToastBody(UdbAuthBaseFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    static final void showErrorToastBody(UdbAuthBaseFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    static final void showInfoToastBody(UdbAuthBaseFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    static final void showWarningToastBody(UdbAuthBaseFragment fragment, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    protected void showToast(String text) {
        if (getContext() != null) {
            Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
            showThroughHook(toast, new ShowToastClosure(toastState(toast)));
        }
    }

    protected void showToast(int resId) {
        if (getContext() != null) {
            showToast(getString(resId));
        }
    }

    /** A short tip. */
    protected void showTip(String text) {
        if (getContext() != null) {
            Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
            showThroughHook(toast, new ShowInfoToastClosure(toastState(toast)));
        }
    }

    protected void showWarning(String text) {
        if (getContext() != null) {
            Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
            showThroughHook(toast, new ShowWarningToastClosure(toastState(toast)));
        }
    }

    protected void showError(String text) {
        if (getContext() != null) {
            Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
            showThroughHook(toast, new ShowErrorToastClosure(toastState(toast)));
        }
    }

    protected void showError(int resId) {
        if (getContext() != null) {
            showError(getString(resId));
        }
    }

    /** A tip the user has to confirm. */
    protected void showTipDialog(String text) {
        showMessage(text);
    }

    /** A message the user has to confirm. */
    protected void showMessage(String text) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        new UdbDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).create().show();
    }

    protected void showMessage(int resId) {
        if (getContext() != null) {
            showMessage(getString(resId));
        }
    }

    protected void showErrorMessage(String text) {
        showMessage(text);
    }

    /** Shows the progress dialog with this text; null hides it. */
    protected void showProgressDialog(String text, DialogInterface.OnCancelListener cancelListener) {
        Activity activity = getActivity();
        if (activity instanceof UdbAuthActivity) {
            ((UdbAuthActivity) activity).showProgress(text, cancelListener);
        }
    }

    protected void showProgressDialog(int resId, DialogInterface.OnCancelListener cancelListener) {
        if (getContext() != null) {
            showProgressDialog(getString(resId), cancelListener);
        }
    }

    protected void updateProgressDialog(String text, DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(text, cancelListener);
    }

    protected void setTitleText(int resId) {
        setTitle(resId);
    }

    /** The title, and the left button's image (0 keeps the default of each). */
    protected void initTitleBar(int titleResId, int leftImageResId) {
        if (titleResId != 0) {
            setTitle(titleResId);
        }
    }

    /** Makes the links in the text clickable. */
    protected void initLinkText(TextView textView) {
        if (textView != null) {
            textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
    }

    /** Whether leaving the screen should report the flow as cancelled: not once the SDK is gone. */
    protected boolean shouldNotifyCancel() {
        return isSdkInitialized();
    }

    /** Whether results may still be reported to the app's listener. */
    protected boolean isCallbackEnabled() {
        return isSdkInitialized();
    }

    protected void setTitle(int resId) {
        if (getActivity() != null) {
            getActivity().setTitle(resId);
        }
    }

    protected void setViewText(View root, int viewId, String text) {
        if (root == null || text == null) {
            return;
        }
        View v = root.findViewById(viewId);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    // ---- style ----

    /** Gives a button or text the main colours of the page style. */
    protected void applyStyle(View view) {
        if (view == null || pageStyle == null) {
            return;
        }
        if (view instanceof Button) {
            if (pageStyle.buttonBackgroundResId != 0) {
                view.setBackgroundResource(pageStyle.buttonBackgroundResId);
            }
            ((Button) view).setTextColor(pageStyle.buttonTextColor);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(pageStyle.textStrikingColor);
        }
    }

    /** Gives a secondary button or text the plain text colour of the page style. */
    protected void applySecondaryStyle(View view) {
        if (view instanceof TextView && pageStyle != null) {
            ((TextView) view).setTextColor(pageStyle.textColor);
        }
    }

    protected void setupView(View view) {
        applyStyle(view);
    }

    protected void initButton(View button) {
        applyStyle(button);
    }

    // ---- navigation ----

    protected void startFragment(Class<?> fragmentClass) {
        startFragment(fragmentClass, null);
    }

    protected void startFragment(Class<?> fragmentClass, Bundle args) {
        if (getActivity() != null) {
            ActivityLauncher.start(getActivity(), fragmentClass, args);
        }
    }

    protected void startFragmentForResult(Class<?> fragmentClass, int requestCode, Bundle args) {
        if (getActivity() != null) {
            startActivityForResult(ActivityLauncher.intentFor(getActivity(), fragmentClass, args), requestCode);
        }
    }

    protected void setResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }

    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
