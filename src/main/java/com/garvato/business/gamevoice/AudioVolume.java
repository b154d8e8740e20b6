/*
 * A uid and volume sample stamped with creation time in milliseconds. uid and volume are fixed,
 * but updateTime is public and writable.
 */
package com.garvato.business.gamevoice;

public class AudioVolume {
    public long updateTime;
    private long uid;
    private int volume;

    public AudioVolume(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
        this.updateTime = System.currentTimeMillis();
    }

    public long getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        return "AudioVolume{" +
            "uid=" + uid +
            ", volume=" + volume +
            ", updateTime=" + updateTime +
            '}';
    }
}
