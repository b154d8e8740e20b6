package com.garvato.business.gamevoice.player;

/**
 * 播放队列接口。
 * <p>
 * 获取下一个播放的音乐。
 */
public interface PlayQueue {
    /**
     * 获取下一个播放的
     */
    PlayableMusic next();

    /**
     * 设置当前的index
     */
    void setIndex(int index);
}
