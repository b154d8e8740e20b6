/*
 * Watches svc module events. Channel-state events update the shared Service.state and release
 * readySignal when the state reaches ready. Data events are decoded and passed on: svc type 10557
 * goes through the URI decoder to ResponseDecodeListener, and every other type goes through the
 * svc-data decoder to SvcDecodeListener.
 */
package com.yy.yylivekit.services;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.utils.RequestEncoder;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.outlet.SvcEvent;

import junit.framework.Assert;

class SvcWatcher implements IWatcher {
    final Service service;
    SvcWatcher(Service service) {
        this.service = service;
    }

    private void processSvcState(ProtoEvent ev) {
        // modType 4: svc module, eventType 4: channel state change
        if (ev.modType() == 4 && ev.eventType() == 4) {
            SvcEvent.ETSvcChannelState svcChannelState = (SvcEvent.ETSvcChannelState) ev;
            // Both the old and the new state index stateLogs directly, so each must lie in 0 to 5
            // or the log line throws after the state is already stored.
            int before = Service.state;
            int now = svcChannelState.state;
            Service.state = now;
            String[] stateLogs = {"Init", "Connecting", "Ready", "Reconnecting", "Error", "Connected"};
            YYSdkLogger.info("YLK", "Service processSvcState changed: " + stateLogs[before] + " -> " + stateLogs[now]);
            // State 2 is Ready in stateLogs; a permit is released on each event reporting it, and
            // LaunchTask waits on that permit.
            if (Service.state == 2) {
                Service.readySignal.release();
                YYSdkLogger.info("YLK", "Service processSvcState STATE_READY");
            }
        }
    }

    /**
     * Any event whose modType is not 4 fails the junit assertion with an AssertionFailedError
     * before any processing.
     */
    @Override
    public void onEvent(ProtoEvent ev) {
        // 通过svc.watch观察的请求，返回只能是SVC响应
        Assert.assertEquals("通过svc.watch观察的请求，返回只能是SVC响应", 4, ev.modType());

        // Each event is checked first as a state change and then as data; both checks test modType
        // 4 and differ only by event type.
        processSvcState(ev);
        if (isSvcDataEvent(ev)) {
            dispatchData((SvcEvent.ETSvcData) ev);
        }
    }

    private void dispatchData(SvcEvent.ETSvcData data) {
        if (data.mSvcType == 10557) {
            RequestEncoder.decodeResponseUri(data.mData, new ResponseDecodeListener(this));
        } else {
            RequestEncoder.decodeSvcData(data.mData, new SvcDecodeListener(this, data));
        }
    }

    private boolean isSvcDataEvent(ProtoEvent ev) {
        return ev.modType() == 4 && ev.eventType() == 1;
    }

    boolean isYlkTag(String tag) {
        return tag.startsWith("YLK");
    }
}
