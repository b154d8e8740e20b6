/*
 * Holds the four settings that FackManager and NotificationActivity consult: whether the banner is
 * enabled, whether it waits for an unlock, whether landscape is allowed, and how long it stays on
 * screen. The no-arg constructor with setters and getDefault both produce the same defaults.
 */
package com.yy.pushsvc.facknotification;

import java.io.Serializable;

public class FakeNotificationConfig implements Serializable {
    private boolean fakeNotificationEnble = true;
    private boolean onlyUnlockShow = false;
    private boolean landscapeEnable = true;
    /**
     * Milliseconds NotificationActivity waits after adding its view before it finishes. With the
     * default 3000, the banner is up about three seconds after the 2000 ms entry delay.
     */
    private int showTime = 3000;

    public FakeNotificationConfig() {
    }

    /**
     * Builds a new object on each call, so callers that change the result don't alter anyone
     * else's defaults.
     */
    public static FakeNotificationConfig getDefault() {
        return new FakeNotificationConfig(true, false, true, 3000);
    }

    public int getShowTime() {
        return showTime;
    }

    public boolean isFakeNotificationEnble() {
        return fakeNotificationEnble;
    }

    public boolean isLandscapeEnable() {
        return landscapeEnable;
    }

    public boolean isOnlyUnlockShow() {
        return onlyUnlockShow;
    }

    public void setFakeNotificationEnble(boolean fakeNotificationEnble) {
        this.fakeNotificationEnble = fakeNotificationEnble;
    }

    public void setLandscapeEnable(boolean landscapeEnable) {
        this.landscapeEnable = landscapeEnable;
    }

    public void setOnlyUnlockShow(boolean onlyUnlockShow) {
        this.onlyUnlockShow = onlyUnlockShow;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    @Override
    public String toString() {
        return "FakeNotificationConfig{" +
                "fakeNotificationEnble=" + fakeNotificationEnble +
                ", onlyUnlockShow=" + onlyUnlockShow +
                ", landscapeEnable=" + landscapeEnable +
                ", showTime=" + showTime +
                '}';
    }

    public FakeNotificationConfig(boolean fakeNotificationEnble, boolean onlyUnlockShow, boolean landscapeEnable, int showTime) {
        this.fakeNotificationEnble = fakeNotificationEnble;
        this.onlyUnlockShow = onlyUnlockShow;
        this.landscapeEnable = landscapeEnable;
        this.showTime = showTime;
    }
}
