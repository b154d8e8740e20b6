/*
 * Routed activity that shows one cached popup, either an alert dialog or an H5 page, chosen by the
 * "type" extra. In onCreate the router fills mShowType and mKey, the layout is set, and show() is
 * posted to the root view so it runs later on the main thread. A tap on the root, a dismissed
 * dialog or a closed web page finishes the activity. In onDestroy the pending show is removed and
 * the ShowTask stored under mKey in AppScopeShowTaskManager's task map is unlocked.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelWebManager;
import com.yy.mobile.ui.utils.ActivitySecurityLifeUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.os.RomUtils;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.gamevoice.show.AppScopeShowTaskManager;
import com.garvato.business.gamevoice.show.ShowCacheStore;
import com.garvato.business.gamevoice.show.ShowTask;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;

@Route(path = "/GVJump/Jump/pop_window")
public class AppScopeWindowContainer extends Activity {
    public static final String TAG = "AppScopeWindowContainer";
    @Autowired(name = "type")
    String mShowType = "";
    @Autowired(name = "key")
    String mKey = "";

    private FrameLayout mContainerView;

    /**
     * Holds the activity weakly, so a posted runnable that is still pending does not keep a
     * finished activity reachable; if the activity is gone, run does nothing.
     */
    static class MyRunnable implements Runnable {
        private WeakReference<AppScopeWindowContainer> mActivity;

        MyRunnable(AppScopeWindowContainer activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (mActivity.get() != null) {
                mActivity.get().show();
            }
        }
    }

    private MyRunnable mShowRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the log and show(), which read mShowType and mKey.
        Router.getInstance().inject(this);
        MLog.info(TAG, "show type: %s , task key: %S ", mShowType, mKey);
        setContentView(R.layout.activity_show_task);
        mContainerView = findViewById(com.ixnofen.R.id.root);
        mShowRunnable = new MyRunnable(this);
        // Deferred with post rather than called directly, so show() runs on a later main-thread
        // turn after onCreate returns.
        mContainerView.post(mShowRunnable);
        mContainerView.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy, unlock the task so that the queue can take the next task again, key: %s", mKey);
        RomUtils.fixLeak(this);
        // Without this, a show posted but not yet run could open a dialog or web view on a
        // destroyed activity.
        mContainerView.removeCallbacks(mShowRunnable);
        // 显示结束释放任务锁
        ShowTask task = AppScopeShowTaskManager.getInstance().getTaskMap().get(mKey);
        if (task != null) {
            task.unlock();
        }
    }

    /**
     * The type argument is ignored; any web dismissal simply closes the activity.
     */
    private void onDismiss(String type) {
        finish();
    }

    /**
     * 捕获 super.onResume 的异常
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
            // When super.onResume throws, the exception is printed and the activity is passed to
            // the helper instead of the exception propagating.
            ActivitySecurityLifeUtils.INSTANCE.fixResumeSuperNotCalledException(this);
        }
    }

    /**
     * 展示Dialog或 H5
     */
    private void show() {
        // An empty type or any value other than "alert" or "web" shows nothing, so the activity
        // stays open until the root is tapped.
        if (!TextUtils.isEmpty(mShowType)) {
            String type = mShowType;
            switch (type) {
                case "alert":
                    showDialog();
                    break;
                case "web":
                    showWeb();
                    break;
            }
        }
    }


    public void showDialog() {
        // The alert comes from ShowCacheStore, not from the intent; if nothing is cached, no
        // dialog appears and the activity stays open.
        YypView.Alert alert = CoreManager.getCore(ShowCacheStore.class).getCachedAlert();
        if (alert != null) {
            new ShowAlertTask(this, alert).show(dialog -> finish());
        }
    }

    public void showWeb() {
        YypView.Web h5 = CoreManager.getCore(ShowCacheStore.class).getCachedGlobalWeb();
        if (h5 != null) {
            MLog.info(TAG, "showWeb h5 = " + h5);
            // The web content is attached inside mContainerView, and this::onDismiss receives the
            // close callback.
            new ChannelWebManager().showWeb(mContainerView, h5, null, this::onDismiss);
        }
    }
}
