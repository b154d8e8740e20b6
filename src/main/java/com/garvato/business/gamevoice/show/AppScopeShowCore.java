/*
 * Listens for server pushes that ask the app to open a view. Each push becomes either an immediate
 * toast or an OpenViewTask queued on AppScopeShowTaskManager. The class also stores the last alert
 * and the last global web page as protobuf bytes in two files under the app's files directory.
 * loadCache() only calls subscribeServerPush(), which starts the manager's dispatch loop once and
 * replaces any earlier push subscription. A push is acted on only when the parent-mode observable
 * reports a false state, and queued tasks appear only after the manager's resume() has been
 * called.
 */
package com.garvato.business.gamevoice.show;

import android.annotation.SuppressLint;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.security.SecurityCore;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 利用PB实现的JavaBean推送交互模块
 */
public class AppScopeShowCore extends CoreClientBase implements ShowCacheStore {
    /**
     * Static, so every instance shares it; the constructor sets it to the absolute files-directory
     * path that both cache files live under.
     */
    private static String cacheDir = "";
    private Disposable serverSubscription;

    public AppScopeShowCore() {
        cacheDir = getContext2().getFilesDir().getAbsolutePath();
    }


    /**
     * 处理服务器推送的打开界面BC
     */
    private void encodeProto(PbPush pbPush) throws InvalidProtocolBufferException {
        // The cast holds because subscribeServerPush observes only OpenViewBC pushes.
        final YypView.OpenViewBC bc = (YypView.OpenViewBC) pbPush.getPushObject();
        // Only scene 1 is handled; pushes with any other scene are dropped without a log line.
        if (bc.getViewScene() == 1) {
            // View type 1 is shown as a toast at once and never enters the queue; every other type
            // is queued, and OpenViewTask decides what it does.
            if (bc.getViewType() == 1) {
                final YypView.Toast toast = YypView.Toast.parseFrom(bc.getData());
                com.yy.mobile.ui.toast.Toast.makeText(getContext2(), toast.getText(), android.widget.Toast.LENGTH_SHORT).show();
            } else {
                MLog.info("AppScopeShowTaskCoreImp", "BC push received BC: " + bc.toString());
                AppScopeShowTaskManager.getInstance().addTask(new OpenViewTask(bc));
            }
        }
    }

    @Override
    public YypView.Alert getCachedAlert() {
        // When readBytes gives null, the result is null. Bytes that fail to parse are logged and
        // also give null, so callers only need a null check.
        byte[] data = FileUtil.readBytes(cacheDir + "/cached_alert");
        if (data == null) {
            return null;
        }
        try {
            return YypView.Alert.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            MLog.info("AppScopeShowTaskCoreImp", "parse cached alert failed");
            return null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void subscribeServerPush() {
        // Because start() sets started, only the first subscription starts the loop; later calls
        // leave the running loop as it is.
        if (!AppScopeShowTaskManager.getInstance().isStarted()) {
            AppScopeShowTaskManager.getInstance().start();
        }
        // Disposing the earlier subscription keeps repeated calls from handling each push more
        // than once.
        if (serverSubscription != null && !serverSubscription.isDisposed()) {
            serverSubscription.dispose();
        }
        serverSubscription = CoreManager.getCore(PbService.class)
                //订阅服务器BC
                .observe(YypView.OpenViewBC.class)
                //主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                //判断是否开启青少年模式
                .subscribe(data -> {
                    // Each push makes its own subscription to the parent-mode observable, and
                    // encodeProto runs for every emission whose state is false.
                    CoreManager.getCore(SecurityCore.class).getParentModeObservable()
                            //主线程中执行
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(parentModeModel -> {
                                //未开启青少年模式
                                if (!parentModeModel.getState()) {
                                    encodeProto(data);
                                }
                            });
                }, throwable -> MLog.info("AppScopeShowTaskCoreImp", "on Received server push error\n" + throwable));
    }

    @Override
    public YypView.Web getCachedGlobalWeb() {
        byte[] data = FileUtil.readBytes(cacheDir + "/cached_global_web");
        if (data == null) {
            return null;
        }
        try {
            return YypView.Web.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            MLog.info("AppScopeShowTaskCoreImp", "parse cached global web failed");
            return null;
        }
    }

    @Override
    public void saveAlert(YypView.Alert alert) {
        // Written under the file name that getCachedAlert reads.
        FileUtil.writeBytes(cacheDir, "cached_alert", alert.toByteArray());
        MLog.info("AppScopeShowTaskCoreImp", "Alert saved");
    }

    @Override
    public void saveGlobalWeb(YypView.Web web) {
        FileUtil.writeBytes(cacheDir, "cached_global_web", web.toByteArray());
        MLog.info("AppScopeShowTaskCoreImp", "GlobalWeb saved");
    }

    @Override
    public void loadCache() {
        subscribeServerPush();
    }
}
