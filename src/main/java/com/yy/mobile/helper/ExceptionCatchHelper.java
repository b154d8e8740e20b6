/*
 * Starts a crash-catching engine, ExceptionCatch, from a CatchConfig and reacts when that engine
 * asks for the app to restart. init stores the Application, starts catching at once from a config
 * cached by an earlier run, and then requests the current config online. A successful online
 * result is stored in CatchPref, parsed, and passed to startCatch on the main thread, so catching
 * can be started twice in one launch. startCatch builds the engine with the context, the config, a
 * restart listener, keyword interceptors and exception-class interceptors. The restart listener
 * either asks the user through an OK/Cancel dialog or schedules a relaunch of SplashActivity 100
 * ms ahead and exits.
 */
package com.yy.mobile.helper;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.crash.CatchPref;
import com.yy.mobile.crash.ExceptionCatch;
import com.yy.mobile.crash.ExceptionCatchBuilder;
import com.yy.mobile.crash.exception.TestException;
import com.yy.mobile.crash.intercept.FilterKeyIntercept;
import com.yy.mobile.crash.intercept.MultiSimpleClassInterceptor;
import com.yy.mobile.crash.model.CatchConfig;
import com.yy.mobile.crash.model.FilterErrClassBean;
import com.yy.mobile.crash.model.FilterErrKeysBean;
import com.yy.mobile.ui.splash.SplashActivity;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.StrategyRequestCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.List;

public class ExceptionCatchHelper {
    public static final String TAG = "ExceptionCatch";
    /**
     * Used as the key both for the online request and for the log messages about it.
     */
    public static final String EXCEPTION_CATCH_CONFIG_KEY = "exception_catch_config";
    /**
     * Request code for the restart PendingIntent. Together with FLAG_CANCEL_CURRENT, a second
     * restart request replaces a pending one instead of stacking a new one.
     */
    public static final int RESTART_PENDING_CODE = 666;

    /**
     * Both fields are static. init sets mApplication, which startCatch and the restart listener
     * read later, so init must run before any catching starts.
     */
    private static ExceptionCatchHelper mExceptionCatchHelper = null;
    private static Application mApplication;

    /**
     * Adds one FilterKeyIntercept for each non-null entry, in list order. A null builder, null
     * config or null key list adds nothing.
     */
    private static void addFilterKeyIntercept(CatchConfig config,ExceptionCatchBuilder.Builder builder) {
        if (builder != null && config != null && config.getFilterErrKeys() != null) {
            List<FilterErrKeysBean> filterErrKeys = config.getFilterErrKeys();
            FilterKeyIntercept intercept;
            for (FilterErrKeysBean errKey : filterErrKeys) {
                if (errKey != null) {
                    intercept = new FilterKeyIntercept(errKey);
                    builder.addInterceptor(intercept);
                }
            }
        }
    }

    /**
     * 加入简单类型拦截器
     */
    private static void addMultiSimpleClassInterceptor(CatchConfig config, ExceptionCatchBuilder.Builder builder) {
        // Each config entry can register up to two classes: one chosen by its simple name from the
        // fixed switch, and one loaded by its fully qualified name. The combined interceptor is
        // added even when the list is null or empty.
        if (builder == null || config == null) {
            return;
        }
        MultiSimpleClassInterceptor.Builder exBuilder = new MultiSimpleClassInterceptor.Builder();
        if (config.getFilterErrClass() != null) {
            List<FilterErrClassBean> errClass = config.getFilterErrClass();
            for (FilterErrClassBean clazz : errClass) {
                if (clazz == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(clazz.getClassSimpleName())) {
                    // The match is exact and case-sensitive, and only the listed names are
                    // handled. For example, "NullPointerException" registers
                    // java.lang.NullPointerException, while "IOException" registers nothing here
                    // and would need a class name instead.
                    switch (clazz.getClassSimpleName()) {
                        case "TestException":
                            exBuilder.addExceptionClass(TestException.class, clazz);
                            break;
                        case "RemoteException":
                            exBuilder.addExceptionClass(RemoteException.class, clazz);
                            break;
                        case "IllegalArgumentException":
                            exBuilder.addExceptionClass(IllegalArgumentException.class, clazz);
                            break;
                        case "Exception":
                            exBuilder.addExceptionClass(Exception.class, clazz);
                            break;
                        case "NoSuchMethodException":
                            exBuilder.addExceptionClass(NoSuchMethodException.class, clazz);
                            break;
                        case "NoSuchFieldException":
                            exBuilder.addExceptionClass(NoSuchFieldException.class, clazz);
                            break;
                        case "RuntimeException":
                            exBuilder.addExceptionClass(RuntimeException.class, clazz);
                            break;
                        case "ClassCastException":
                            exBuilder.addExceptionClass(ClassCastException.class, clazz);
                            break;
                        case "ArrayIndexOutOfBoundsException":
                            exBuilder.addExceptionClass(ArrayIndexOutOfBoundsException.class, clazz);
                            break;
                        case "StringIndexOutOfBoundsException":
                            exBuilder.addExceptionClass(StringIndexOutOfBoundsException.class, clazz);
                            break;
                        case "NumberFormatException":
                            exBuilder.addExceptionClass(NumberFormatException.class, clazz);
                            break;
                        case "ArithmeticException":
                            exBuilder.addExceptionClass(ArithmeticException.class, clazz);
                            break;
                        case "Throwable":
                            exBuilder.addExceptionClass(Throwable.class, clazz);
                            break;
                        case "NullPointerException":
                            exBuilder.addExceptionClass(NullPointerException.class, clazz);
                            break;
                        case "SecurityException":
                            exBuilder.addExceptionClass(SecurityException.class, clazz);
                            break;
                        case "FileNotFoundException":
                            exBuilder.addExceptionClass(FileNotFoundException.class, clazz);
                            break;
                    }
                }
                if (!TextUtils.isEmpty(clazz.getClassName())) {
                    //获取Class
                    try {
                        // Needs a fully qualified name such as "java.lang.IllegalStateException".
                        // A name that cannot be loaded is printed and skipped, and the other
                        // entries are still processed.
                        Class classObj = Class.forName(clazz.getClassName());
                        if (classObj != null) {
                            exBuilder.addExceptionClass(classObj, clazz);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        builder.addInterceptor(exBuilder.build());
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from both creating one.
     */
    public static ExceptionCatchHelper getInstance() {
        if (mExceptionCatchHelper == null) {
            synchronized (ExceptionCatchHelper.class) {
                if (mExceptionCatchHelper == null) {
                    mExceptionCatchHelper = new ExceptionCatchHelper();
                }
            }
        }
        return mExceptionCatchHelper;
    }

    /**
     * The request runs on the io scheduler. Results that failed or carry no data are dropped by
     * filter, so they reach neither startCatch nor the error handler. Since RxJava 2 does not
     * allow null in map, a parser returning null ends in the error handler.
     */
    private void requestCatchConfig() {
        StrategyRequestCenter.getInstance().getConfigResult(EXCEPTION_CATCH_CONFIG_KEY)
                .subscribeOn(Schedulers.io())
                .filter(result -> {
                    boolean success = result.isSuccess() && result.getData() != null;
                    return success;
                })
                .map(result -> {
                    String value = result.getData().getConfigValue();
                    MLog.info(TAG, "getSysConfigByKey suc :%s", value);
                    // The raw string is stored before parsing, so the next launch's
                    // startCatchByCache sees the newest value even though it is parsed again
                    // there.
                    CatchPref.instance().saveCatchConfig(value);
                    return JsonParser.parseJsonObject(value, CatchConfig.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    MLog.info(TAG, "startCatch by online config ");
                    // Switched to the main thread first, so engine setup and the restart listener
                    // registration happen there.
                    startCatch(config);
                    return;
                }, e -> {
                    MLog.error(TAG, "getSysConfigByKey err: ", e);
                });
    }

    private static void restartApp(Context context) {
        if (context != null) {
            // The AlarmManager uses RTC, which does not wake the device, to launch SplashActivity
            // 100 ms from now. The exit below then ends the current app. With a null context
            // nothing is scheduled, but the exit still happens, so the app closes without
            // relaunching.
            Intent intent = new Intent(context, SplashActivity.class);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    context, RESTART_PENDING_CODE, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                    restartIntent); // 100毫秒后重启应用
        }
        GarvaToApp.gContext.exit();
    }

    private static void showRestartDialog(Context context, String restartDialogMsg) {
        // Prefers the activity now on screen and falls back to the passed context (the
        // Application, from the restart listener).
        Context curActivity = GarvaToApp.getCurrentVisibleActivity();
        if (null != curActivity) {
            context = curActivity;
        }
        if (context != null) {
            final Context finalActivity = context;
            // Flowable.just(1) on the main-thread scheduler moves the dialog creation onto the
            // main thread, whatever thread the restart listener fires on.
            io.reactivex.Flowable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(integer -> {
                MLog.info(TAG, "showRestartDialog");
                new DialogManager(finalActivity).showOkCancelDialog(
                        restartDialogMsg, true, new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onOk() {
                                restartApp(finalActivity);
                            }
                            @Override
                            public void onCancel() {

                            }
                        }
                );
            });
        }
    }

    private void startCatch(CatchConfig config) {
        // Does nothing for a null config or when isCatch is false.
        if (config != null && config.isCatch()) {
            ExceptionCatchBuilder.Builder builder = new ExceptionCatchBuilder.Builder().setContext(mApplication.getApplicationContext());
            builder.setCatchConfig(config);
            builder.setRestartAppListener(
                    config1 -> {
                        // The listener uses the config it is given when it fires (config1), not
                        // the one captured here. The dialog is shown only when restart and
                        // showRestartDialog are both true. Every other case, including
                        // isRestartApp being false, goes straight to restartApp.
                        if(config1.isRestartApp()&&config1.isShowRestartDialog()){
                            // Falls back to a built-in prompt when the config has no dialog
                            // message.
                            String restartMsg = TextUtils.isEmpty(config1.getRestartDialogMsg())?"发现新补丁，是否重启体验":config1.getRestartDialogMsg();
                            showRestartDialog(mApplication,restartMsg);
                        }else{
                            restartApp(mApplication);
                        }
                    });
            // Keyword interceptors are added before the single class interceptor, so they come
            // first in the builder's list.
            addFilterKeyIntercept(config, builder);
            addMultiSimpleClassInterceptor(config, builder);
            ExceptionCatch.getInstance().startCatch(builder.build());

        }
    }

    private void startCatchByCache() {
        // Reads the config stored by an earlier successful online fetch. In debuggable builds it
        // is only logged and not started, while the online path in requestCatchConfig has no such
        // check.
        CatchConfig catchBean = CatchPref.instance().getCatchConfig();
        if (catchBean != null) {
            MLog.info(TAG, "startCatch by cache :%s", JsonParser.toJson(catchBean));
            if (!BasicConfig.getInstance().isDebuggable()) {
                startCatch(catchBean);
            }
        }
    }


    public void init(Application application) {
        // The Application must be stored before startCatchByCache, because startCatch reads it.
        // Starting from the cache first means catching runs before the network reply arrives.
        mApplication = application;
        startCatchByCache();
        MLog.info(TAG, "init");
        requestCatchConfig();
    }
}
