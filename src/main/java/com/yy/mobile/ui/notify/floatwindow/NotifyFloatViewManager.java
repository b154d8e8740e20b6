/*
 * Owns a single notice float view for the app and decides when a notice appears in it. On creation
 * it records the files directory, asks the server for the notice display config and subscribes to
 * notice pushes. Each pushed notice is handed on as a show task. A notice arriving on the
 * app-scope notify event is shown only when parent mode is off: the current window is dismissed,
 * the rules in shouldShow are checked, the device vibrates and the notice is shown. The config is
 * cached as protobuf bytes in a file, and getConfig reads it back, falling back to built-in
 * defaults.
 */
package com.yy.mobile.ui.notify.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.gamevoice.show.AppScopeShowTaskManager;
import com.garvato.business.gamevoice.show.NoticeShowTask;
import com.garvato.business.homestate.HomePagerStateInstance;
import com.garvato.business.security.ParentModeModel;
import com.garvato.business.security.SecurityCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NotifyFloatViewManager {

    private static final String CACHED_NOTIFY_CONFIG = "cached_notify_config";
    /**
     * Files directory of the app context, set in the constructor. getConfig reads from here, so it
     * relies on the instance having been built.
     */
    private static String FILE_PATH = "";
    /**
     * Set from outside; while true, non-common notices are not shown.
     */
    public static boolean IS_IN_IM_ACTIVITY = false;
    public static final String K_APP_SCOPE_NOTIFY_STATUS = "K_APP_SCOPE_NOTIFY_STATUS";
    public static final String K_APP_DYNAMIC_FOLLOW_NOTICE_STATUS = "K_APP_DYNAMIC_FOLLOW_NOTICE_STATUS";

    public static final String TAG = "NotifyFloatViewManager";

    private NotifyFloatView mFloatView;

    private Vibrator mVibrator;

    private Context mContext;

    private static NotifyFloatViewManager sInstance;

    private boolean mPushListening;

    private NotifyFloatViewManager(Context context) {
        mContext = context;
        FILE_PATH = mContext.getFilesDir().getAbsolutePath();
        initConfig();
        initPushListener();
    }

    /**
     * Lazy singleton with double-checked locking, built on the application context.
     */
    public static NotifyFloatViewManager getInstance() {
        if (sInstance == null) {
            synchronized (NotifyFloatViewManager.class) {
                if (sInstance == null) {
                    sInstance = new NotifyFloatViewManager(GarvaToApp.getContext());
                }
            }
        }
        return sInstance;
    }

    private Vibrator getVibrator() {
        if (mVibrator == null) {
            mVibrator = (Vibrator) BasicConfig.getInstance().getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        return mVibrator;
    }

    /**
     * Requests the config once per instance with an empty request. A non-null response is written
     * to the cache file, and no error handler is attached.
     */
    private void initConfig() {
        YypConfig.PbYypPushAppNoticeConfReq configReq = YypConfig.PbYypPushAppNoticeConfReq.newBuilder().build();
        PbRequest request = new PbRequest(configReq);
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(request)
                .subscribe(new Consumer<PbResponse>() {
                    @Override
                    public void accept(PbResponse pbResponse) throws Exception {
                        if (pbResponse == null) return;
                        YypConfig.PbYypPushAppNoticeConfResp resp = (YypConfig.PbYypPushAppNoticeConfResp) pbResponse.getData();
                        saveConfig(resp);
                    }
                });
    }

    @SuppressLint("checkResult")
    private void initPushListener() {
        // The push stream is subscribed only on the first call. The notify event stream below is
        // subscribed on every call.
        if (!mPushListening) {
            mPushListening = true;
        CoreManager.getCore(PbService.class)
                .observe(YypView.PbAppNotice.class)
                .subscribeOn(Schedulers.io())
                .map(new Function<PbPush, YypView.PbAppNotice>() {
                    @Override
                    public YypView.PbAppNotice apply(PbPush pbPush) throws Exception {
                        return (YypView.PbAppNotice) pbPush.getPushObject();
                    }
                })
                .subscribe(new Consumer<YypView.PbAppNotice>() {
                    @Override
                    public void accept(YypView.PbAppNotice pbAppNotice) throws Exception {
                        // Pushes are not shown directly but handed to the app-scope show task
                        // manager as a NoticeShowTask.
                        AppScopeShowTaskManager.getInstance().addTask(new NoticeShowTask(pbAppNotice));
                        MLog.info(TAG, "PbAppNotice push received notice: " + pbAppNotice.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "on Received PbAppNotice push error\n" + throwable);
                    }
                });
        }

        RxUtils.instance().addObserver("K_APP_SCOPE_NOTIFY_EVENT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        MLog.info(TAG, "onReceived notify event :%s ", o.toString());

                        CoreManager.getCore(SecurityCore.class)
                                .getParentModeObservable()
                                .subscribe(new Consumer<ParentModeModel>() {
                                    @Override
                                    public void accept(ParentModeModel parentModeModel) throws Exception {
                                        // Dismissing first empties the window's queue, so it then
                                        // holds only the new notice; e.g. two stacked cards become
                                        // one.
                                        if (parentModeModel.getState() == false) {
                                            dismissFloatWindow();
                                            showFloatWindow((YypView.PbAppNotice) o);
                                        }

                                    }
                                }, RxUtils.errorConsumer("getParentMode"));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Re-subscribes after an error because the errored stream is terminated.
                        // The push observer is registered only once.
                        initPushListener();
                        MLog.info(TAG, "Error: %s", throwable.getMessage());

                    }
                });


    }

    private void dismissFloatWindow() {
        if (getFloatWindow() != null) {
            getFloatWindow().dismiss();
        }
    }

    private void saveConfig(YypConfig.PbYypPushAppNoticeConfResp config) {
        // A null config leaves the cached file unchanged.
        if (config == null) return;
        FileUtil.writeBytes(FILE_PATH, CACHED_NOTIFY_CONFIG, config.toByteArray());
        MLog.info(TAG, "Notify config data saved , config is %s", config.toString());
    }

    /**
     * The cache is read on each call. A missing file and unparsable bytes both yield the defaults.
     */
    public static YypConfig.PbYypPushAppNoticeConfResp getConfig() {

        byte[] data = FileUtil.readBytes(FILE_PATH + "/" + CACHED_NOTIFY_CONFIG);
        if (data == null) {
            return buildDefaultConfig();
        } else {
            try {
                return YypConfig.PbYypPushAppNoticeConfResp.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                MLog.info(TAG, "parse cached notify config failed");
            }

        }

        return buildDefaultConfig();
    }

    /**
     * Defaults are a white background, a 3-second countdown and a 90 dp card height.
     */
    private static YypConfig.PbYypPushAppNoticeConfResp buildDefaultConfig() {
        return YypConfig.PbYypPushAppNoticeConfResp.newBuilder()
                .setBackgroundColor("#ffffff")
                .setDuration(3)
                .setHeight(90)
                .build();
    }

    /**
     * Common notices show whenever the float-window setting is on, which it is by default. Any
     * other notice is hidden in an IM activity, in the background, on main tab 2, in the game
     * voice channel activity or with the setting off. For example, an imGroup notice in the
     * foreground on tab 0 shows.
     */
    private boolean shouldShow(YypView.PbAppNotice info) {

        boolean isInGVActivity = GarvaToApp.getCurrentVisibleActivity() instanceof GameVoiceChannelActivity;

        boolean isAppInForeground = GarvaToApp.isForeground();

        int index = HomePagerStateInstance.getInstance().getMainTabIndex();
        boolean isInImTab = index == 2;

        boolean isPushWindowOpend = CommonPref.instance().getBoolean(K_APP_SCOPE_NOTIFY_STATUS, true);

        boolean isCommonNotify = info.getNoticeType().equals("common");

        MLog.info(TAG, "isCommonNotify: %s, isInImActivity: %s, isAppInBackground: %s ,isInImTab: %s, isPushWindowOpend: %s" ,
                isCommonNotify, IS_IN_IM_ACTIVITY, isAppInForeground, isInImTab, isPushWindowOpend);
        if (isCommonNotify && isPushWindowOpend) {
            return true;
        }

        if (IS_IN_IM_ACTIVITY || !isAppInForeground || isInImTab || !isPushWindowOpend || isInGVActivity) {
            return false;
        }

        return true;
    }

    private void showFloatWindow(YypView.PbAppNotice notice) {
        if (shouldShow(notice)) {
            // Pattern {0, 300} with repeat -1 vibrates at once for 300 ms, one time.
            getVibrator().vibrate(new long[]{0, 300}, -1);
            getFloatWindow().updateDataList(notice);
            getFloatWindow().show();
        }
    }

    /**
     * Creates the view lazily on the manager's context. releaseFloatWindow drops the reference, so
     * the next call builds a fresh view.
     */
    public NotifyFloatView getFloatWindow() {
        if (mFloatView == null) {
            mFloatView = new NotifyFloatView(mContext);
        }
        return mFloatView;
    }

    public void releaseFloatWindow() {
        mFloatView = null;
    }
}
