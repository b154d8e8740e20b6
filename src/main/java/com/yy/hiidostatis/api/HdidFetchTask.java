/*
 * Background task that reads the hdid for the given context through HdidUtil and passes it to the
 * listener. With a null listener, the value is still computed but then dropped.
 */
package com.yy.hiidostatis.api;

import android.content.Context;

import com.yy.hiidostatis.inner.util.hdid.HdidUtil;

class HdidFetchTask implements Runnable {

    final HiidoSDK sdk;

    final Context context;

    final HiidoSDK.HdidListener listener;

    HdidFetchTask(HiidoSDK sdk, Context context, HiidoSDK.HdidListener listener) {
        this.sdk = sdk;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        String hdid = HdidUtil.getHdid(context);
        if (listener != null) {
            listener.onHdidReceived(hdid);
        }
    }
}
