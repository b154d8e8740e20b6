/*
 * Listener on the location client that hands each fix to waiting subscribers. It completes and
 * clears every Maybe emitter LocationHelper has parked, then either forwards the fix to the
 * "k_get_location" stream or stops the client.
 */
package com.garvato.business.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.yy.mobile.util.RxUtils;

import io.reactivex.MaybeEmitter;

class LocationCallback extends BDAbstractLocationListener {

    final LocationHelper manager;

    LocationCallback(LocationHelper manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Every parked emitter gets the same fix. Clearing afterwards makes later getLocation
        // subscribers wait for the next fix.
        if (manager.pendingEmitters.size() > 0) {
            for (MaybeEmitter<BDLocation> emitter : manager.pendingEmitters) {
                emitter.onSuccess(bdLocation);
            }
            manager.pendingEmitters.clear();
        }
        // Fixes keep flowing while a listener is registered under this key. Once none is, the
        // client is stopped so periodic scanning ends.
        if (RxUtils.instance().hadFlowableEmitter("k_get_location")) {
            RxUtils.instance().push("k_get_location", bdLocation);
        } else {
            manager.stop();
        }
    }
}
