// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: only what this project calls.
package com.baidu.location;

/** Settings handed to a LocationClient. */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode;
    private String coorType;
    private int scanSpan;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    // The project sets nine more switches under one-letter names that its code doesn't explain
    // (LocationHelper.createOption); the stand-in keeps each one as it was set.
    private final boolean[] switches = new boolean[9];

    public void a(boolean on) { switches[0] = on; }

    public void b(boolean on) { switches[1] = on; }

    public void c(boolean on) { switches[2] = on; }

    public void d(boolean on) { switches[3] = on; }

    public void e(boolean on) { switches[4] = on; }

    public void f(boolean on) { switches[5] = on; }

    public void g(boolean on) { switches[6] = on; }

    public void h(boolean on) { switches[7] = on; }

    public void i(boolean on) { switches[8] = on; }
}
