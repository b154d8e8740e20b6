package com.yy.mobile.ui.base.mvp;

import androidx.lifecycle.LifecycleObserver;

/**
 * Follows the lifecycle of the screen it is bound to.
 */
public interface IBasePresenter extends LifecycleObserver {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
