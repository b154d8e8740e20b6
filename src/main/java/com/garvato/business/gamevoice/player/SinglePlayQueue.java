package com.garvato.business.gamevoice.player;

/**
 * Always returns the same track, so a finished track repeats.
 */
public class SinglePlayQueue implements PlayQueue {

    private MusicInfo2 music;

    public SinglePlayQueue(MusicInfo2 currentMusic) {
        this.music = currentMusic;
    }

    @Override
    public MusicInfo2 next() {
        return music;
    }

    /**
     * Intentionally empty because there is only one track.
     */
    @Override
    public void setIndex(int index) {

    }

}
