/*
 * Whatever the change code, reads the current uid from the provider and passes it to
 * reportUidChange as the previous uid, together with the app context.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.inner.util.UidMonitor;

class UidChangeListener implements UidMonitor.UidChangeCallback {

    final HiidoSDK sdk;

    UidChangeListener(HiidoSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onUidChanged(int code) {
        long oldUid = sdk.uidProvider.getCurrentUid();
        sdk.reportUidChange(sdk.appContext, oldUid);
    }
}
