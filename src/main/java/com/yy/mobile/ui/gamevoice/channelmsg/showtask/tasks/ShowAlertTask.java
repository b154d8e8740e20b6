/*
 * Wraps one alert model as a dialog with a title, a body and two buttons, each button carrying an
 * action string. show builds the dialog through a DialogManager created in the constructor, and a
 * tap on either button sends that button's action to joinUrl, which opens a web page, routes an
 * in-app link or shows a toast. getShowStatus and dismiss act on the same manager.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks;

import android.app.Activity;
import android.content.DialogInterface;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;

import java.lang.ref.WeakReference;

/**
 * 弹窗样式的实现类
 **/
public class ShowAlertTask {
    /**
     * Held weakly, so joinUrl must check get() for null before every use.
     */
    private WeakReference<Activity> mActivity;
    private String                  mConfirmAction;
    private String                  mConfirmButton;
    private String                  mCancelAction;
    private String                  mCancelButton;
    private String                  mTitle;
    private String                  mContent;
    private DialogManager           mDialogManager;

    public ShowAlertTask(Activity activity, YypView.Alert model) {
        mActivity       = new WeakReference<>(activity);
        mContent        = model.getContent();
        mTitle          = model.getTitle();
        mCancelButton   = model.getCancel().getText();
        mCancelAction   = model.getCancel().getAction();
        mConfirmButton  = model.getOk().getText();
        mConfirmAction  = model.getOk().getAction();
        // Back key and outside taps are set to cancel the dialog.
        mDialogManager  = new DialogManager(activity);
        mDialogManager.setCanceledOnClickBackKey(true);
        mDialogManager.setCanceledOnClickOutside(true);
    }

    /**
     * An empty or null action does nothing. A value beginning with "http", which includes "https",
     * opens a web view. A value with the in-app scheme prefix is passed to in-app navigation. Any
     * other value only shows a toast asking the user to update.
     */
    private void joinUrl(String url) {
        if (mActivity.get() != null && !FP.empty(url)) {
            if (url.startsWith("http")) {// web协议
                NavigationUtils.toJSSupportedWebView(mActivity.get(), url);
            } else if (url.startsWith("yygamevoice")) {// 本应用的跳转协议，对应原生页面提供方法
                NavigationUtils.navTo(mActivity.get(), url);
            } else {
                SingleToastUtil.showToast("目前版本不支持活动，请更新最新版本");
            }
        }
    }

    public void dismiss() {
        mDialogManager.dismissDialog();
    }

    /**
     * Reports false rather than failing when the manager is null.
     */
    public boolean getShowStatus() {
        return mDialogManager != null && mDialogManager.isDialogShowing();
    }

    public void show() {
        show(null);
    }

    /**
     * Both buttons call joinUrl with their own action; the listener, which may be null, is handed
     * to the manager for the dismiss event.
     */
    public void show(final DialogInterface.OnDismissListener onDismissListener) {
        mDialogManager.showOkCancelWithTitleDialog(mTitle, mContent, mConfirmButton,
                mCancelButton, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        MLog.debug(this, mCancelAction);
                        joinUrl(mCancelAction);
                    }

                    @Override
                    public void onOk() {
                        MLog.debug(this, mConfirmAction);
                        joinUrl(mConfirmAction);
                    }
                }, onDismissListener);
    }
}
