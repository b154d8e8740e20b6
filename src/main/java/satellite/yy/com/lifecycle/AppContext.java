package satellite.yy.com.lifecycle;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import satellite.yy.com.device.TrackEventUploadListener;

/**
 * 主 App context. 需要接入方实例实现，用于配置接入方 app 相关信息
 */
public interface AppContext {

    /**
     * 当前设备 id
     */
    @Nullable
    String getDeviceId();

    /**
     * 当前登录用户 id
     */
    @Nullable
    long getUserId();

    /**
     * 产品 id. 必传！
     */
    @NonNull
    String getAppId();

    /**
     * 产品版本号. 必传！
     */
    @NonNull
    String getAppVer();

    /**
     * The host application's context.
     */
    Context getApplicationContext();

    /**
     * Takes Application.ActivityLifecycleCallbacks, such as ActivityLifecycleTracker, which adds
     * the overlay and reports pages and foreground state.
     */
    void registerActivityLifecycleCallbacks(
        Application.ActivityLifecycleCallbacks onActivityLifecycleCallbacks);

    /**
     * 上报事件回调
     */
    @Nullable
    TrackEventUploadListener reportData();
}
