/*
 * Transfer callback for the off switch. It logs the streams, then passes them and the groups as
 * the last two arguments of liveSetSubscribeInfo, with new empty maps in the first two.
 * RapidTransferCallback fills the opposite pair.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Aliases$GroupInfoMap;
import com.yy.yylivekit.model.Aliases$StreamInfoMap;

class CdnTransferCallback implements AnchorSysSwitch.TransferCallback {
    final AnchorSysSwitch.AnchorSysOffSwitch owner;

    CdnTransferCallback(AnchorSysSwitch.AnchorSysOffSwitch owner) {
        this.owner = owner;
    }

    @Override
    public void onTransfer(Aliases$StreamInfoMap transferStreams, Aliases$GroupInfoMap transferGroup) {
        YYSdkLogger.info("YLK", "Transfers cdn, streams:" + transferStreams);
        owner.sys.liveSetSubscribeInfo(new Aliases$StreamInfoMap(), new Aliases$GroupInfoMap(), transferStreams, transferGroup);
    }
}
