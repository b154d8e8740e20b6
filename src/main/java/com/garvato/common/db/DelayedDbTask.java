/*
 * Extends DbTask with a key and an optional throttle policy. The policy decides a delay, and
 * postDelayed reports it to the listener that DbThread sets.
 */
package com.garvato.common.db;

public abstract class DelayedDbTask extends DbTask {
    private DelayCallback listener;

    public void postDelayed(long delay) {
        if (this.listener != null) {
            // Negative delays are raised to 0; without a listener, the call does nothing.
            if (delay < 0) {
                delay = 0;
            }
            this.listener.onDelayed(this, delay);
        }
    }

    public void throttle() {
        DbThrottle dbThrottle = getPolicy();
        if (dbThrottle != null && (dbThrottle instanceof DbThrottle)) {
            dbThrottle.throttle(this);
        }
    }

    public void setListener(DelayCallback listener) {
        this.listener = listener;
    }

    public abstract int getKey();

    public abstract DbThrottle getPolicy();

    public interface DelayCallback {
        void onDelayed(DelayedDbTask delayedDbTask, long delay);
    }
}
