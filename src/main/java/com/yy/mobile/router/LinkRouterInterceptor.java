/*
 * Gates navigation to the random-match link route and lets every other route through. That route
 * is allowed only when the user has a gender and the current time falls in one of the configured
 * time slots, or when no slots are configured. A refused route is interrupted, and a dialog is
 * posted through the core dispatcher: either a gender picker that retries the same route after a
 * choice, or a notice listing the open slots. process always ends in exactly one onContinue or
 * onInterrupt call, which the interceptor chain waits for.
 */
package com.yy.mobile.router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.ndailog.SexSelectDialog;
import com.yy.mobile.util.FP;
import com.garvato.business.config.TimeQuantumInfo;
import com.garvato.business.config.ConfigService;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import java.util.List;

/**
 * 连麦路由拦截器
 */
@Interceptor(priority = 5)
public class LinkRouterInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("/GVJump/Jump/link/random_match".equals(postcard.getPath())) {
            if (canGoRandomLink(postcard.getPath())) {
                callback.onContinue(postcard);
            } else {
                // Router's onInterrupt callback only logs this, so the caller's RouterNavCallBack
                // receives neither onArrival nor onLost.
                callback.onInterrupt(new Throwable(LinkRouterInterceptor.class.getSimpleName() + " had intercep"));
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }


    private boolean canGoRandomLink(String path) {
        // -1: the user has not chosen a gender yet
        if (-1 == CoreManager.getUserCore().getCurrentUserGender()) {
            CoreManager.getCore(ICoreDispatcher.class).post(() -> showSelectSex(path));
            return false;
        } else {

            List<TimeQuantumInfo> quantumInfoList = CoreManager.getCore(ConfigService.class).getTimeQuantums();
            // No configured slots means there is no time restriction.
            if (FP.empty(quantumInfoList)) {
                return true;
            } else {
                for (TimeQuantumInfo info : quantumInfoList) {
                    if (info.isBelongThisTimes()) {
                        return true;
                    }
                }
                // Reached only when no slot contains the current time. The dialog is posted, so it
                // is built later on the dispatcher rather than inside the interceptor call.
                CoreManager.getCore(ICoreDispatcher.class).post(() -> showNoTime(quantumInfoList));

                return false;
            }
        }
    }

    private String getTimeQuantumStr(List<TimeQuantumInfo> quantumInfoList) {
        StringBuilder builder = new StringBuilder();
        // Joins each slot's toString with a full-width comma and puts none after the last. Three
        // slots A, B and C give A，B，C, and an empty list gives an empty string.
        for (int i = 0; i < quantumInfoList.size(); i++) {
            TimeQuantumInfo info = quantumInfoList.get(i);
            builder.append(info.toString());
            if (i != quantumInfoList.size() - 1) {
                builder.append("，");
            }
        }
        return builder.toString();
    }

    private void showNoTime(List<TimeQuantumInfo> quantumInfoList) {
        Activity activity = GarvaToApp.getCurrentVisibleActivity();
        // Nothing is shown when the visible activity isn't a BaseActivity, because the dialog
        // comes from its DialogManager.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getDialogManager().showOkCancelDialog(String.format("随机连麦%s限时开放，先去连麦看看吧~", getTimeQuantumStr(quantumInfoList)), "去寻友广场", "取消", true, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    if (activity != null) {
                        ((BaseActivity) activity).dismissDialog();
                    }
                }

                @Override
                public void onOk() {
                    // Tab index 1 reaches the home screen as the string extra tab_index, which
                    // Router parses from the query.
                    Router.go(String.format("/GVJump/Jump/home/main?tab_index=%s", 1));
                }
            });
        }
    }

    /**
     * 显示性别选择弹窗
     */
    private void showSelectSex(String path) {
        // Posted again, so the picker is built one dispatcher turn after canGoRandomLink's own
        // post. On selection, Router.go sends the same path back through this interceptor, which
        // checks the gender again.
        CoreManager.getCore(ICoreDispatcher.class).post(() -> {
            Activity activity = GarvaToApp.getCurrentVisibleActivity();
            SexSelectDialog sexSelectDialog = new SexSelectDialog(activity, true, () -> {
                Router.go(path);
            });
            sexSelectDialog.show();
        });
    }
}
