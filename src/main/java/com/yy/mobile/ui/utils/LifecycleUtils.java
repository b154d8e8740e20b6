/*
 * Adds or removes a lifecycle observer on the context's lifecycle when the context is an
 * RxFragmentActivity; for a null or any other context both calls do nothing, so callers need not
 * check the type first. Nothing is tracked here, so each add must be paired with a remove by the
 * caller.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

public class LifecycleUtils {
    public static void addObserver(Context mContext, LifecycleObserver observer) {
        RxFragmentActivity           activity = null;
        if (null != mContext && mContext instanceof RxFragmentActivity) {
            activity = (RxFragmentActivity) mContext;
        }
        if (null != activity) {
            activity.getLifecycle().addObserver(observer);
        }
    }
    public static void removeObserver(Context mContext, LifecycleObserver observer) {
        RxFragmentActivity           activity = null;
        if (null != mContext && mContext instanceof RxFragmentActivity) {
            activity = (RxFragmentActivity) mContext;
        }
        if (null != activity) {
            activity.getLifecycle().removeObserver(observer);
        }
    }
}
