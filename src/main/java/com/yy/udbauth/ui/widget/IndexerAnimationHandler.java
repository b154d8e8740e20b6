/*
 * Drives the overlay's fade. Each message reads the owner's state and alpha, steps them, redraws
 * the list and queues the next frame through owner.scheduleFrame.
 */
package com.yy.udbauth.ui.widget;

import android.os.Handler;
import android.os.Message;

class IndexerAnimationHandler extends Handler {
    final SectionIndexOverlay owner;
    IndexerAnimationHandler(SectionIndexOverlay owner_) {
        owner = owner_;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (owner.state) {
        case SectionIndexOverlay.STATE_HIDDEN:
            break;

        case SectionIndexOverlay.STATE_SHOWING:
            // Eases alpha toward 1 by 20% of the remaining gap each 10 ms frame: 0, 0.2, 0.36,
            // 0.49, and so on, passing 0.9 on frame 11. scheduleFrame still runs after
            // STATE_SHOWN, so one more frame arrives, and that frame switches to hiding.
            owner.alpha = (float) (owner.alpha + (1.0f - owner.alpha) * 0.2);
            if (owner.alpha > 0.9) {
                owner.alpha = 1.0f;
                owner.setState(SectionIndexOverlay.STATE_SHOWN);
            }
            owner.listView.invalidate();
            owner.scheduleFrame(10);
            break;

        case SectionIndexOverlay.STATE_SHOWN:
            owner.setState(SectionIndexOverlay.STATE_HIDING);
            break;

        case SectionIndexOverlay.STATE_HIDING:
            // Shrinks alpha by 20% per frame from 1 until it drops below 0.1, about 11 frames. The
            // frame queued after STATE_HIDDEN then finds nothing to do and ends the loop.
            owner.alpha = (float) (owner.alpha - owner.alpha * 0.2);
            if (owner.alpha < 0.1) {
                owner.alpha = 0;
                owner.setState(SectionIndexOverlay.STATE_HIDDEN);
            }
            owner.listView.invalidate();
            owner.scheduleFrame(10);
            break;
        }
    }
}
