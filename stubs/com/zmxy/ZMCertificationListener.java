package com.zmxy;

/** Stand-in for the Zhima (Sesame credit) certification SDK (not served by any registry): its result listener. */
public interface ZMCertificationListener {
    void onFinish(boolean isCancel, boolean isPassed, int errorCode);
}
