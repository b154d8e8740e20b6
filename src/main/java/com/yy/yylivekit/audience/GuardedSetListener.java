/*
 * Forwards stream add, stream remove and video update events to an AbstractPlayer, but only while
 * the player's terminated flag is unset. addStreams goes to handleAdd, removeStreams to
 * handleRemove and addVideos to handleUpdate. The flag is read on every call, so any event that
 * arrives after termination is discarded without a log.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;

import java.util.Set;

class GuardedSetListener implements StreamInfoSink {

    final AbstractPlayer target;

    GuardedSetListener(AbstractPlayer source) {
        target = source;
    }

    @Override
    public void addStreams(Set<VideoInfo> added, Set<AudioInfo> audios, Set<GroupInfo> groups) {
        if (!target.terminated) {
            target.handleAdd(added, audios, groups);
        }
    }

    @Override
    public void removeStreams(Set<VideoInfo> removed, Set<AudioInfo> audios, Set<GroupInfo> groups) {
        if (!target.terminated) {
            target.handleRemove(removed, audios, groups);
        }
    }

    @Override
    public void addVideos(Set<VideoInfo> videos) {
        if (!target.terminated) {
            target.handleUpdate(videos);
        }
    }
}
