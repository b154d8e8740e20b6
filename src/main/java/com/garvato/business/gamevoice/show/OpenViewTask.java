/*
 * Opens one pushed view when the manager shows it. Alert and web payloads are saved to
 * ShowCacheStore, and a pop window is routed with this task's key. A navigate payload opens its
 * URL. lock() waits for a token in pendingLocks and unlock() adds one, so it doesn't matter which
 * of the two runs first.
 */
package com.garvato.business.gamevoice.show;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.splash.FirstDayReport;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.common.core.CoreManager;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 打开界面Task
 */
public class OpenViewTask extends BaseShowTask {
    /**
     * Unbounded, so add() never blocks; every value is 1, so the priority ordering plays no part.
     */
    private PriorityBlockingQueue<Integer> pendingLocks = new PriorityBlockingQueue<>();
    private YypView.OpenViewBC view;

    public OpenViewTask(YypView.OpenViewBC view) {
        this.view = view;
    }

    /**
     * 锁住当前task。
     */
    @Override
    public void lock() throws Exception {
        pendingLocks.take();
    }

    /**
     * Task具体内容
     */
    @Override
    public void show() throws Exception {
        MLog.info(logTag, "Task %s show : " + view.toString(), getKey());
        // View types other than 2, 3 and 4 do nothing here and call unlock() at once, so the
        // queue moves on.
        switch (view.getViewType()) {
            case 2:
                final YypView.Alert alert = YypView.Alert.parseFrom(view.getData());
                CoreManager.getCore(ShowCacheStore.class).saveAlert(alert);
                // The alert case does not unlock, so the manager's loop stays in lock() until
                // unlock() is called on this task; the key in the route matches this task's entry
                // in the task map.
                Router.go("/GVJump/Jump/pop_window?type=alert&key=" + getKey());
                break;
            case 3:
                final YypView.Web web = YypView.Web.parseFrom(view.getData());
                FirstDayReport.INSTANCE.startupCnt();
                // Read after startupCnt() has run, and 0 when the preference is absent.
                int count = CommonPref.instance().getInt("k_app_start_count", 0);
                // A "globalWeb" page is skipped while the stored start count is below 2, e.g.
                // counts 0 and 1; the task releases itself before the early return.
                if ("globalWeb".equals(web.getType()) && count < 2) {
                    unlock();
                    return;
                }
                CoreManager.getCore(ShowCacheStore.class).saveGlobalWeb(web);
                Router.go("/GVJump/Jump/pop_window?type=web&key=" + getKey());
                break;
            case 4:
                final YypView.Navigate navigate = YypView.Navigate.parseFrom(view.getData());
                MLog.info(logTag, "Navigate show : " + navigate.toString());
                if (!FP.empty(navigate.getUrl())) {
                    NavigationUtils.navTo(BasicConfig.getInstance().getAppContext(), navigate.getUrl());
                }
                unlock();
                break;
            default:
                unlock();
                break;
        }
    }

    /**
     * 解锁Task。
     */
    @Override
    public void unlock() {
        super.unlock();
        // The token is added after the map removal, so by the time lock() returns, the task is
        // already gone from the map.
        pendingLocks.add(1);
    }
}
