/*
 * Spreads out delayed tasks that share a key, using per-key state shared by every instance, a 2000
 * ms window and a 30-call limit.
 */
package com.garvato.common.db;

import android.os.SystemClock;
import android.util.SparseArray;

public class DbThrottle {
    private static SparseArray<ThrottleState> states = new SparseArray<>();
    private int maxCalls = 30;
    private long windowMillis = 2000;

    public void throttle(DelayedDbTask op) {
        if (op != null) {
            ThrottleState state = states.get(op.getKey());
            if (state == null) {
                // The first call for a key runs at once and opens its window with a count of 0.
                op.postDelayed(0);
                states.put(op.getKey(), new ThrottleState());
                return;
            }
            if (state.operation == null) {
                state.operation = op;
            }
            long now = SystemClock.uptimeMillis();
            boolean reset = now - state.windowStart >= this.windowMillis;
            if (reset) {
                state.windowStart = now;
                state.count = 1;
                op.postDelayed(0);
                return;
            }
            state.count++;
            if (state.count >= this.maxCalls) {
                op.postDelayed(0);
            } else {
                // Within a window, the delay equals the time since the window began: with a window
                // start of 1000 and a call at 1500, the delay is 500 ms. Once the count reaches
                // 30, the delay is 0.
                op.postDelayed(now - state.windowStart);
            }
        }
    }

    private static class ThrottleState {
        int count;
        DbTask operation;
        long windowStart;

        public ThrottleState() {
            this.windowStart = SystemClock.uptimeMillis();
        }
    }
}
