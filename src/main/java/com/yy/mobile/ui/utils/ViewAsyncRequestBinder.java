package com.yy.mobile.ui.utils;

import android.view.View;

import com.almefen.zhuiyin.R;

import java.lang.ref.WeakReference;

/**
 * Keeps at most one request per view, stored weakly under a fixed view tag so the view does not
 * keep the request alive.
 */
public class ViewAsyncRequestBinder<T> {
    public interface OnRemoveRequestListener<T> {
        void onRemovePreRequest(final T reference);
    }

    private static final int KEY = R.id.view_async_request_tag_key;

    private final void _bindRequest(View view, T reference) {
        if (view == null) return;
        view.setTag(KEY, new WeakReference<T>(reference));
    }

    private final void cancelPreviousRequest(View view, OnRemoveRequestListener<T> listener){
        Object previousTag = view.getTag(KEY);
        // The listener receives the old request, which may be null if it was already collected.
        if(previousTag!=null && previousTag instanceof WeakReference){
            WeakReference weakReference = (WeakReference) previousTag;
            Object oldT = weakReference.get();
            if(listener!=null){
                listener.onRemovePreRequest((T)oldT);
            }
            unbindRequest(view);
        }
    }

    /**
     *  bind a new request, remove old one if exist.
     * @param view the view holding the request tag
     * @param reference request object
     * @param listener removing old request function
     */
    public final void bindRequest(View view, T reference, OnRemoveRequestListener<T> listener){
        // Must run before the new request is bound, or the listener would be handed the new
        // request as the previous one.
        cancelPreviousRequest(view ,listener);
        _bindRequest(view,reference);
    }

    /**
     *  unbind a request
     */
    public final void unbindRequest(View view) {
        view.setTag(KEY,null);
    }
}
