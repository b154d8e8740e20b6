// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: only what this project calls.
package com.baidu.location;

/** Receives location fixes from a LocationClient. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
