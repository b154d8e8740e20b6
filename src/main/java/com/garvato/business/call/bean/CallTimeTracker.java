/*
 * Process-wide tracker, created lazily by getInstance, that measures whole seconds since a start
 * time in milliseconds and keeps one owner id for isOwner checks.
 */
package com.garvato.business.call.bean;

public class CallTimeTracker {
    /**
     * The single shared instance returned by getInstance.
     */
    private static CallTimeTracker ownerId;
    private long elapsedStart;
    /**
     * Holds the id set by setOwnerId, not a time; clearOwner sets it to 0, after which isOwner(0)
     * returns true.
     */
    private long startTime;
    private long stopTime;

    private CallTimeTracker() {
    }

    public static CallTimeTracker getInstance() {
        if (ownerId == null) {
            ownerId = new CallTimeTracker();
        }

        return ownerId;
    }

    /**
     * If no start has been set, the first call starts the clock and returns 0. Integer division
     * drops the remainder, so 2500 ms elapsed gives 2.
     */
    public long getElapsedSeconds() {
        if (elapsedStart == 0) {
            elapsedStart = System.currentTimeMillis();
        }

        long time = System.currentTimeMillis() - elapsedStart;
        return time / 1000;
    }


    public void setOwnerId(long id) {
        startTime = id;
    }

    public void clearOwner() {
        startTime = 0;
    }

    public void resetStopTime() {
        stopTime = 0;
    }

    public boolean isOwner(long id) {
        return startTime == id;
    }

    /**
     * Takes an epoch time in milliseconds, as currentTimeMillis returns, as the base for
     * getElapsedSeconds; passing 0 makes the next getElapsedSeconds call restart from now.
     */
    public void setStartTime(long startTime) {
        this.elapsedStart = startTime;
    }
}
