/*
 * Cycles through a music list held by reference: next() advances the stored index by one and wraps
 * to 0 past the end.
 */
package com.garvato.business.gamevoice.player;

import java.util.List;

public class ListPlayQueue implements PlayQueue {
    /**
     * 列表。
     */
    private List<PlayableMusic> musicList;
    /**
     * 当前播放在第几个。
     */
    private int index;

    /**
     * @param musicList 音乐列表
     */
    public ListPlayQueue(List<PlayableMusic> musicList) {
        this.musicList = musicList;
        // Starting at 0 makes the first next() return entry 1, or entry 0 when the list has one
        // item.
        this.index = 0;
    }

    /**
     * @param musicList    音乐列表
     * @param currentIndex 当前播放音乐的index，表示在musicList的位置
     */
    public ListPlayQueue(List<PlayableMusic> musicList, int currentIndex) {
        this.musicList = musicList;
        this.index = currentIndex;
    }

    @Override
    public PlayableMusic next() {
        int nextIndex = 0;
        int count = musicList != null ? musicList.size() : 0;
        if (count > 0) {
            // With three entries and index 2, this gives (2+1)%3 = 0, the first entry.
            nextIndex = (index + 1) % count;
            index = nextIndex;
            return musicList.get(nextIndex);
        }
        // A null or empty list yields null and leaves the index unchanged.
        return null;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

}
