/*
 * Two interchangeable switches that set the media service's anchor-system mode and hand out a
 * matching transfer callback. The on switch calls liveSwitchAnchorSys(true) and is paired with
 * RapidTransferCallback. The off switch calls liveSwitchAnchorSys(false) and is paired with
 * CdnTransferCallback. Each switch looks up its MediaService once, when it is constructed, and
 * close does nothing in either one.
 */
package com.yy.yylivekit.audience;

import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.yylivekit.model.Aliases$GroupInfoMap;
import com.yy.yylivekit.model.Aliases$StreamInfoMap;

interface AnchorSysSwitch {
    void open();

    TransferCallback getTransferCallback();

    void close();

    public final class AnchorSysOnSwitch implements AnchorSysSwitch {
        /**
         * Package-visible so the paired callback can call liveSetSubscribeInfo on this same
         * service instance.
         */
        final MediaService sys;
        private final TransferCallback callback;

        public AnchorSysOnSwitch() {
            sys = ServiceLocator.getInstance().getMediaVideo();
            callback = new RapidTransferCallback(this);
        }

        @Override
        public void open() {
            sys.liveSwitchAnchorSys(true);
        }

        @Override
        public TransferCallback getTransferCallback() {
            return callback;
        }

        @Override
        public void close() {
        }
    }

    public final class AnchorSysOffSwitch implements AnchorSysSwitch {

        final MediaService sys;
        private final TransferCallback callback;

        public AnchorSysOffSwitch() {
            sys = ServiceLocator.getInstance().getMediaVideo();
            callback = new CdnTransferCallback(this);
        }

        @Override
        public void open() {
            sys.liveSwitchAnchorSys(false);
        }

        @Override
        public TransferCallback getTransferCallback() {
            return callback;
        }

        @Override
        public void close() {
        }
    }

    interface TransferCallback {
        void onTransfer(Aliases$StreamInfoMap streamMap, Aliases$GroupInfoMap groupMap);
    }
}
