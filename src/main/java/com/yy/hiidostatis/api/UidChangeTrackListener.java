/*
 * On any uid change, reads the current uid, hands it to trackUidChange, lets the SDK handle the
 * uid switch, and only then triggers DataTrack with false. This order means the track upload
 * happens after the switch.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.inner.util.UidMonitor;
import com.yy.hiidostatis.track.DataTrack;

/**
 * <p>描述: 变更uid之后把当前的数据上传,这里走track通道</p>
 */
class UidChangeTrackListener implements UidMonitor.UidChangeCallback {


    final HiidoSDK sdk;

    UidChangeTrackListener(HiidoSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onUidChanged(int code) {
        long oldUid = sdk.uidProvider.getCurrentUid();
        sdk.trackUidChange(sdk.appContext, oldUid);
        sdk.handleUidSwitch(sdk.appContext);
        DataTrack.instance.triggerTrack(false);
    }
}
