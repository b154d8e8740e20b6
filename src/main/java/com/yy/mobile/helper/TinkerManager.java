/*
 * Sets up PatchSDK differently in the patch process and the main process of the app. In the patch
 * process it first initializes the statistics SDK, then builds PatchSDK with auto-restart and
 * auto-update off, logging tied to the debuggable flag, the channel ID as version, 0 for
 * setTimeoutMillis, and an update interval of one hour. In the main process it builds the same
 * settings, except that it passes the user id to setTimeoutMillis, then clears the patches.
 * queryPatchAfterLogin passes a uid to setDelay five seconds after login, and keeps only the
 * latest pending call.
 */
package com.yy.mobile.helper;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.notify.NotifyCenter;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.sdk.patch.lib.PatchSDK;
import com.yy.sdk.patch.lib.util.ProcessUtil;
import com.garvato.business.auth.IAuthCore;
import com.garvato.common.core.CoreFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TinkerManager {
    private static TinkerManager mTinkerManager = null;
    public static final String TAG = "TinkerManager";
    private Disposable mQueryPatchDisposable;

    /**
     * Creates the single instance lazily, with a second null check inside the lock.
     */
    public static TinkerManager getInstance() {
        if (mTinkerManager == null) {
            synchronized (TinkerManager.class) {
                if (mTinkerManager == null) {
                    mTinkerManager = new TinkerManager();
                }
            }
        }
        return mTinkerManager;
    }

    /**
     * 初始化补丁
     */
    public static void init(@NonNull Application application) {
        MLog.info(TAG, "PatchSDK init BuildConfig.IS_TINKER_OPEN:true");
        // The two process checks are separate ifs, so each branch runs only in the process it
        // tests for.
        if (ProcessUtil.isPatchProcess(application)) {
            //初始化hiido统计SDK
            NotifyCenter notifyCenter = NotifyCenter.getInstance();
            notifyCenter.intiHiidoSDK(application);

            PatchSDK.PatchSDKBuilder builder = PatchSDK.newBuilder(application);
            builder.setAutoRestart(false);
            builder.setAutoUpdate(false);
            builder.setEnableLog(BasicConfig.getInstance().isDebuggable());
            builder.setVersion(AppMetaDataUtil.getChannelID(application));
            builder.setTimeoutMillis(0L);
            PatchSDK patchSDK = builder.build();
            patchSDK.setUpdateIntervalHours(1);
            MLog.info(TAG, "PatchSDK init in patchProcess suc");
        }
        if (ProcessUtil.isMainProcess(application)) {
            // Stays 0 when the auth core throws, so PatchSDK is still built with 0 in that case.
            long uid = 0L;
            try {
                uid = CoreFactory.getCore(IAuthCore.class).getUserId();
            } catch (Throwable t) {
                MLog.warn(TAG, "PatchSDK init in mainProcess get UserId is null");

            }
            PatchSDK.PatchSDKBuilder builder = PatchSDK.newBuilder(application);
            builder.setAutoRestart(false);
            builder.setAutoUpdate(false);
            builder.setEnableLog(BasicConfig.getInstance().isDebuggable());
            builder.setVersion(AppMetaDataUtil.getChannelID(application));
            builder.setTimeoutMillis(uid);
            PatchSDK patchSDK = builder.build();
            // The main-process instance is used only to clear the patches after it is built.
            patchSDK.clearPatches();
            MLog.info(TAG, "PatchSDK init in mainProcess suc ");
        }
    }

    public void queryPatchAfterLogin(@NonNull long uid) {
        // Disposing the pending call means two logins within five seconds pass only the later uid
        // to setDelay.
        if (mQueryPatchDisposable != null && !mQueryPatchDisposable.isDisposed()) {
            mQueryPatchDisposable.dispose();
        }

        // delay with no scheduler runs the callback on RxJava's computation scheduler after five
        // seconds; subscribeOn(io) only affects where the subscription starts.
        mQueryPatchDisposable = io.reactivex.Flowable.just(1).delay(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(integer -> {
            PatchSDK.getInstance().setDelay(uid);
            MLog.info(TAG, "queryPatchAfterLogin fetchPatchUpdateByUid :%s", uid);
        });

    }
}
