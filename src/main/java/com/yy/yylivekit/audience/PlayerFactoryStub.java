/*
 * Acts as the stream-info sink for one PlayerControllerImpl, turning stream changes into tasks
 * handed to the controller's current player. An addition creates a player when none exists or the
 * old one has terminated, picking OriginPlayer or MixPlayer from the first video's or audio's mix
 * flag, and reports it through the controller callback. A removal first terminates an empty
 * player. A video addition is dropped when there is no player.
 */
package com.yy.yylivekit.audience;

import android.util.Log;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;
import com.bratevik.utils.FP;

import java.util.Set;

class PlayerFactoryStub implements StreamInfoSink {

    final PlayerController.PlayerControllerImpl controller;

    PlayerFactoryStub(PlayerController.PlayerControllerImpl impl_) {
        controller = impl_;
    }

    @Override
    public void addStreams(Set<VideoInfo> freshVSet, Set<AudioInfo> freshASet,
                           Set<GroupInfo> freshGSet) {
        Log.d("PlayerFacotyStub", "didAddInfoSet freshVSet = [" + freshVSet + "], freshASet = [" + freshASet + "], freshGSet = [" + freshGSet + "]");
        boolean exist2 = controller.hasGroupTypeThree(freshGSet);
        // There is nothing to do when there is no audio, no video and no group of type 3.
        if (FP.empty(freshASet) && FP.empty(freshVSet) && !exist2) {
            return;
        }
        VideoInfo vInfo = FP.first(freshVSet);
        AudioInfo aInfo = FP.first(freshASet);
        // The video flag wins over the audio flag. With neither, a type-3 group makes isMix false,
        // so a batch of groups alone yields an OriginPlayer.
        boolean isMix;
        if (vInfo != null) {
            isMix = vInfo.isMix;
        } else if (aInfo != null) {
            isMix = aInfo.isMix;
        } else if (!exist2) {
            isMix = true;
        } else {
            isMix = false;
        }
        boolean isObs;
        if (vInfo != null) {
            isObs = vInfo.isObs;
        } else if (aInfo != null) {
            isObs = aInfo.isObs;
        } else {
            isObs = false;
        }
        AbstractPlayer create = controller.player;
        // A terminated player is replaced rather than reused: a new player gets its first batch as
        // a PlayerAddInfoTask, while a live player gets a PlayerAddTask.
        if (create == null || create.terminated) {
            if (!isMix) {
                controller.player = new OriginPlayer(isMix, isObs, 0);
            } else {
                controller.player = new MixPlayer(isMix, isObs, controller.mode);
            }
            Log.d("PlayerFacotyStub", "didAddInfoSet generate player ");
            controller.player.accept(new PlayerAddInfoTask(this, freshVSet, freshASet, freshGSet));
            controller.callback.onCreated(controller.player);

        } else {
            create.accept(new PlayerAddTask(this, freshVSet, freshASet, freshGSet));
        }
    }

    @Override
    public void removeStreams(Set<VideoInfo> removingVSet, Set<AudioInfo> removingASet,
                              Set<GroupInfo> removingGSet) {
        AbstractPlayer player = controller.player;
        if (player == null) {
            return;
        }
        // After onDestroyed, the removal task is still queued on the terminated player.
        if (player.isEmpty()) {
            player.terminate();
            controller.callback.onDestroyed(controller.player);
        }
        controller.player.accept(new PlayerRemoveTask(this, removingVSet, removingASet, removingGSet));
    }

    @Override
    public void addVideos(Set<VideoInfo> pendingSet) {
        AbstractPlayer exist = controller.player;
        if (exist != null) {
            exist.accept(new PlayerVideoAddTask(this, pendingSet));
        }
    }
}
