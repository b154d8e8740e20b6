package com.yy.gslbsdk;

/** Tells the caller of events of the HTTP DNS service. */
public interface GslbEvent {
    void onMessage(String message);
}
