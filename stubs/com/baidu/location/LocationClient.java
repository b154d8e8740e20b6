// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: only what this project calls.
package com.baidu.location;

import android.content.Context;

/** Location client; without a device no location is ever reported to the listener. */
public class LocationClient {
    private LocationClientOption option;
    private BDAbstractLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }
}
