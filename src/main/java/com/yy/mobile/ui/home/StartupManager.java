package com.yy.mobile.ui.home;

import com.garvato.business.call.CallService;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.router.Router;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The main screen's start-up work that outlives a single call: started when MainActivity is
 * created and released when it is destroyed. A new-call push asks it to fetch the latest call,
 * which the call service then shows as an incoming call; the account path Router hands over
 * (K_SHOW_ACCOUNT) opens the account page.
 */
public class StartupManager {
    private static final String TAG = "StartupManager";
    private static final StartupManager INSTANCE = new StartupManager();

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private boolean mStarted;

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public void onCreate() {
        MLog.info(TAG, "onCreate");
        mStarted = true;
        mDisposables.add(RxUtils.instance().<String>addObserver(Router.K_SHOW_ACCOUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Router::go, e -> MLog.error(TAG, "showAccount", e)));
    }

    public void onDestroy() {
        MLog.info(TAG, "onDestroy");
        mStarted = false;
        mDisposables.clear();
    }

    /** Asks for the latest call and hands it to the call service as incoming. */
    public void checkNewCallIncoming() {
        if (!mStarted) {
            MLog.info(TAG, "checkNewCallIncoming before start, skipped");
            return;
        }
        mDisposables.add(CoreManager.getCore(CallService.class).getLatestCall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call -> CoreManager.getCore(CallService.class).onCallIncoming(call),
                        e -> MLog.error(TAG, "checkNewCallIncoming", e)));
    }
}
