/*
 * Click handler for a share panel's custom copy entry: it puts the pasteboard text on the
 * clipboard and shows a confirmation toast. onClick builds a JoinPoint and passes an
 * OnClickClosure to ClickEventHook, which decides whether onClickBody runs. The body dismisses the
 * share panel, copies the text and, only when the copy succeeds, routes the toast through
 * showToastAdvice so ToastExceptionHook can wrap it. The static join-point parts are built once in
 * the static initializer, and both hooks read them on every click.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.os.Build;
import android.view.View;

import com.yy.android.ShareSDKModel;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.log.MLog;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CopyClickListener implements View.OnClickListener {
    final ShareApiMethod shareApiMethod;
    final String pasteboard;

    CopyClickListener(ShareApiMethod shareApiMethod, String pasteboard) {
        this.shareApiMethod = shareApiMethod;
        this.pasteboard = pasteboard;
    }

    @Override
    public void onClick(View v) {
        // The shared clickSignature static part is reused for every click; only this instance and
        // the clicked view change per join point.
        JoinPoint onClick_jp = Factory.makeJP(clickSignature,
                this, this, v);
        ClickEventHook aspectClick = ClickEventHook.aspectOf();
        // The order matters: OnClickClosure.run reads state[0] as this listener, state[1] as the
        // view and state[2] as the join point.
        Object[] args = {this, v, onClick_jp};
        aspectClick.clickFilterHook(v, new OnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    final static void onClickBody(CopyClickListener copyClickListener, View v, JoinPoint onClick_jp) {
        MLog.debug("share_TAG", "copy shareApi content", "");

        // The share panel is dismissed before copying, so it closes even when the copy fails or
        // throws.
        ShareSDKModel.getInstance().dismissShare();
        try {
            MLog.verbose("UiModule", "Click the custom \"copy to clipboard\" text=" + copyClickListener.pasteboard + " mContext = " + copyClickListener.pasteboard);
            boolean copyResult = ClipboardUtil.setText("content", copyClickListener.pasteboard);
            // A false result from setText skips the toast without logging; only exceptions reach
            // the error log below.
            if (copyResult) {
                Toast copyToast = Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.copy_id_to_share, Toast.LENGTH_SHORT);
                JoinPoint showToast_jp = Factory.makeJP(toastShowSignature, copyClickListener, copyToast);
                ToastExceptionHook aspect = ToastExceptionHook.aspectOf();
                // The same join point is passed twice, once as a JoinPoint and once cast to
                // ProceedingJoinPoint, so the advice can read the toast back as its target.
                showToastAdvice(copyClickListener, copyToast, showToast_jp, aspect, (ProceedingJoinPoint) showToast_jp);
            }
        } catch (Exception e) {
            MLog.error(copyClickListener, "Click the custom \"copy to clipboard\" error!", e);
        }
    }

    private static final void showToastBody(CopyClickListener copyClickListener, Toast copyToast, JoinPoint showToast_jp) {
        copyToast.show();
    }

    private static final void showToastAdvice(CopyClickListener copyClickListener, Toast copyToast, JoinPoint showToast_jp, ToastExceptionHook aspect, ProceedingJoinPoint aroundClick_jp) {
        // getTarget returns copyToast, the target given to makeJP, cast to the platform toast type
        // that hookToast takes.
        android.widget.Toast toast = (android.widget.Toast) aroundClick_jp.getTarget();
        // The toast is hooked only on API level 25 (Android 7.1), so that its handler cannot raise
        // a bad-token exception there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            aspect.hookToast(toast);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show is printed and swallowed, so a toast failure never reaches
        // onClickBody's catch block.
        try {
            showToastBody(copyClickListener, copyToast, aroundClick_jp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /***
     * AspectJ join point static parts
     */
    private static JoinPoint.StaticPart toastShowSignature = null;
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignatures();
    }

    /**
     * Both static parts describe void methods: a call to Toast.show with no parameters, and the
     * execution of onClick with one View parameter.
     */
    private static void initSignatures() {
        Factory joinPointFactory = new Factory("UiModule.java",
                CopyClickListener.class);
        toastShowSignature = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast",
                "", "", "", "void"), 445);
        clickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule$11$1", "android.view.View", "v", "", "void"), 436);
    }
}
