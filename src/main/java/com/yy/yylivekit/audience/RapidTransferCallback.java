/*
 * Transfer callback for the on switch. It logs the streams, then passes them and the groups as the
 * first two arguments of liveSetSubscribeInfo, with new empty maps in the last two.
 * CdnTransferCallback fills the opposite pair.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Aliases$GroupInfoMap;
import com.yy.yylivekit.model.Aliases$StreamInfoMap;

class RapidTransferCallback implements AnchorSysSwitch.TransferCallback {
    final AnchorSysSwitch.AnchorSysOnSwitch owner;

    RapidTransferCallback(AnchorSysSwitch.AnchorSysOnSwitch owner) {
        this.owner = owner;
    }

    @Override
    public void onTransfer(Aliases$StreamInfoMap transferStreams, Aliases$GroupInfoMap transferGroup) {
        YYSdkLogger.info("YLK", "Transfers rapid, streams:" + transferStreams);
        owner.sys.liveSetSubscribeInfo(transferStreams, transferGroup, new Aliases$StreamInfoMap(), new Aliases$GroupInfoMap());
    }
}
