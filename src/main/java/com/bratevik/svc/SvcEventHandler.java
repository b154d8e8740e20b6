/*
 * Decodes service-family events into SvcEvent objects and hands them to SvcImpl.sendEvent. Events
 * 1 and 4 have their own decoders. Any other code is looked up in a table filled by the
 * constructor, instantiated by reflection, unmarshalled from the raw bytes and sent, or logged and
 * dropped when absent.
 */
package com.bratevik.svc;

import android.util.SparseArray;

import com.bratevik.outlet.SvcEvent;
import com.bratevik.utils.YLog;

public class SvcEventHandler {

    SvcImpl mSvc;
    /**
     * Keys are event codes; each class needs an accessible no-argument constructor, since
     * onEvent(int, byte[]) builds it with newInstance.
     */
    private SparseArray<Class<? extends SvcEvent.EtSvcBase>> mMapProtocol = new SparseArray<Class<? extends SvcEvent.EtSvcBase>>();

    SvcEventHandler(SvcImpl svc) {

        mSvc = svc;
        mMapProtocol.put(2, SvcEvent.ETSvcSubscribeRes.class);
        mMapProtocol.put(5, SvcEvent.ETSvcOperateRes.class);
        mMapProtocol.put(6, SvcEvent.ETSvcBulliteServiceRes.class);
        mMapProtocol.put(7, SvcEvent.ETSvcBulliteUpdateBrocast.class);
        mMapProtocol.put(8, SvcEvent.ETSvcBroadcastTextByServiceRes.class);
        mMapProtocol.put(9, SvcEvent.ETSvcChannelBroadcastText.class);
        mMapProtocol.put(10, SvcEvent.ETSvcMobileUserInfoRes.class);

    }

    void onChannelState(int family, int event, byte[] data) {

        SvcEvent.ETSvcChannelState e = new SvcEvent.ETSvcChannelState();
        e.unmarshall(data);
        YLog.info("YYSDK", "SvcEventHandler::onChannelState, state=" + e.state);
        mSvc.sendEvent(e);
    }

    /**
     * Dispatch uses only the event code; family is passed along but not examined.
     */
    void onEvent(int family, int event, byte[] data) {
        switch (event) {
            case 1:
                onSvcData(family, event, data);
                break;
            case 4:
                onChannelState(family, event, data);
                break;
            default:
                // Resolves to the private two-argument overload, not a recursive call.
                onEvent(event, data);
                break;
        }

    }

    void onSvcData(int family, int event, byte[] data) {

        SvcEvent.ETSvcData e = new SvcEvent.ETSvcData();
        e.unmarshall(data);

        mSvc.sendEvent(e);

        int svcType = e.mSvcType;
    }

    private void onEvent(int event, byte[] data) {

        try {
            Class<? extends SvcEvent.EtSvcBase> cl = mMapProtocol.get(event);

            if (cl == null) {
                // An unmapped code, such as 3, is logged and dropped with nothing sent.
                YLog.info("YYSDK", "SvcEventHandler::onEvent, invalid type=" + event);
                return;
            }

            SvcEvent.EtSvcBase evt = cl.newInstance();

            evt.unmarshall(data);
            mSvc.sendEvent(evt);

        } catch (InstantiationException e) {
            YLog.info("YYSDK", "SvcEventHandler::onEvent, exception!!! type=" + event);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            YLog.info("YYSDK", "SvcEventHandler::onEvent, exception!!! type=" + event);
            e.printStackTrace();
        }

    }
}
