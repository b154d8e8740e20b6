// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: only what this project calls.
package com.baidu.location;

/** One location fix. */
public class BDLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
