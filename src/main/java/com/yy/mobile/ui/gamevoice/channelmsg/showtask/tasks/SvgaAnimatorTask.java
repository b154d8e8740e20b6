package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks;

import android.view.ViewGroup;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.prop.FullAnimatorTask;

import java.lang.ref.WeakReference;

/**
 * A queued SVGA broadcast for a top row or, when full, for the full-screen container. The push
 * names only its type and row, not an animation to play, so the task logs it and frees the queue.
 */
public class SvgaAnimatorTask extends FullAnimatorTask {
    private static final String TAG = "SvgaAnimatorTask";

    private final YypSyRoomplay.PbYypSvgaAnimationBC bc;
    private final WeakReference<ViewGroup> containerReference;
    private final boolean isFull;

    public SvgaAnimatorTask(YypSyRoomplay.PbYypSvgaAnimationBC bc, ViewGroup container) {
        this(bc, container, false);
    }

    public SvgaAnimatorTask(YypSyRoomplay.PbYypSvgaAnimationBC bc, ViewGroup container, boolean isFull) {
        this.bc = bc;
        this.containerReference = new WeakReference<>(container);
        this.isFull = isFull;
    }

    @Override
    public void start() {
        MLog.info(TAG, "svga broadcast type:%s row:%s full:%s", bc.getType(), bc.getRow(), isFull);
        finish();
    }

    @Override
    public int getPriority() {
        return PRIORITY_NORMAL;
    }
}
