package com.yy.gslbsdk;

/** Passes the HTTP DNS service's event messages on to the listener the app set. */
public final class GslbEvent {
    public static final GslbEvent INSTANCE = new GslbEvent();

    /** Gets the event messages of the HTTP DNS service. */
    public interface GslbEventListener {
        void onMessage(String message);
    }

    private volatile GslbEventListener listener;

    private GslbEvent() {
    }

    public void setListener(GslbEventListener listener) {
        this.listener = listener;
    }

    public void onMessage(String message) {
        GslbEventListener current = listener;
        if (current != null) {
            current.onMessage(message);
        }
    }
}
