/*
 * Lists installed apps that are not system apps and have a launch intent, and keeps the result in
 * static fields guarded by one lock. A cached read scans only when no scan has finished yet. Later
 * cached reads return the stored list. init warms the cache with a scan after a short delay.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yy.mobile.util.asynctask.ScheduledTask;

import java.util.ArrayList;
import java.util.List;

public class ApkTool {

    /**
     * Guards globalCache and appList together, so a reader never sees the flag set while the list
     * is stale.
     */
    private final static Object lock = new Object();
    private static boolean globalCache = false;
    private static List<LocalGameInfo> appList = null;

    //需要声明这个构造函数，避免该类被实例化
    private ApkTool() {
    }

    /**
     * Before any scan has finished, this scans on the caller's thread while holding the lock.
     * After that it returns the same list object the last scan stored.
     */
    public static List<LocalGameInfo> getLocalAppListWithCache(PackageManager pm) {
        synchronized (lock) {
            if (!globalCache) {
                return getLocalLaunchAppList(pm);
            }
            return appList;
        }
    }

    /**
     * Always rescans and replaces the cache, even when it is already filled.
     */
    public static List<LocalGameInfo> getLocalLaunchAppList(PackageManager pm) {
        synchronized (lock) {
            List<LocalGameInfo> appLists = new ArrayList<LocalGameInfo>();
            List<PackageInfo> packinfos = pm.getInstalledPackages(0);//获取pm管理器中的所有已安装程序(包括系统应用)
            for (int i = 0; i < packinfos.size(); i++) {
                PackageInfo pinfo = packinfos.get(i);
                if ((ApplicationInfo.FLAG_SYSTEM & pinfo.applicationInfo.flags) == 0) {//如果不是系统程序
                    LocalGameInfo gameInfo = new LocalGameInfo();//获取应用的名称、图标、包名称
                    gameInfo.packageName = pinfo.applicationInfo.packageName;
                    // Label and icon are loaded only for apps that pass both filters.
                    if (pm.getLaunchIntentForPackage(gameInfo.packageName) != null) {//如果这个程序能够正常启动
                        gameInfo.name = pinfo.applicationInfo.loadLabel(pm).toString();
                        gameInfo.icon = pinfo.applicationInfo.loadIcon(pm);
                        appLists.add(gameInfo);
                    }
                }
            }

            appList = appLists;
            globalCache = true;
            return appLists;
        }
    }

    public static void init(final PackageManager packageManager) {
        // Runs the scan 100 ms later so the first cached read can find it done.
        ScheduledTask.getInstance().scheduledDelayed(new Runnable() {//延迟加载
            @Override
            public void run() {
                getLocalLaunchAppList(packageManager);//加载
            }
        }, 100L);
    }

}
