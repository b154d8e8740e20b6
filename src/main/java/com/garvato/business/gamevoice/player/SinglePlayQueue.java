/*
 * Repeat-one queue: next() keeps returning the constructor's track, possibly null, and setIndex
 * does nothing.
 */
package com.garvato.business.gamevoice.player;

public class SinglePlayQueue implements PlayQueue {

    private PlayableMusic music;

    public SinglePlayQueue(PlayableMusic currentMusic) {
        this.music = currentMusic;
    }

    @Override
    public PlayableMusic next() {
        return music;
    }

    @Override
    public void setIndex(int index) {

    }

}
