/*
 * Wraps two concrete creators behind IAnimatorCreator and chooses between them on each
 * createAnimator call, handing over the container it holds weakly. setSeatPoint must be called
 * before createAnimator for the seat-based branch to be possible.
 */
package com.yy.mobile.ui.gift.anim;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;

/**
 * Picks a concrete creator for each message: the seat-based sender when a seat point is set and
 * isPlayType(1) is true, otherwise the channel animation.
 */
public class ChannelAnimatorCreatorProxy implements IAnimatorCreator {
    private WeakReference<ViewGroup> mContainerReference;
    private IAnimatorCreator mAnimatorCreator;
    private Context mContext;
    private SeatPoint mSeatPoint;

    public ChannelAnimatorCreatorProxy(Context context, ViewGroup parent) {
        mContext = context;
        mContainerReference = new WeakReference<>(parent);
    }

    @Override
    public Animator createAnimator(UsedMessage usedMessage, Drawable drawable) {
        // A null message or drawable gives a null Animator, so callers must handle null.
        if (usedMessage == null || drawable == null) {
            return null;
        }

        if (mSeatPoint != null && mContext != null && CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            // A new creator is built on every call and replaces the previous one; the container
            // passed in may already be null if it was collected.
            mAnimatorCreator = new SingleSendGiftAnimatorCreator(mContext, mContainerReference.get(), mSeatPoint);
        } else {
            mAnimatorCreator = new ChannelAnimatorCreator(mContext, mContainerReference.get());
        }

        if (mAnimatorCreator != null) {
            return mAnimatorCreator.createAnimator(usedMessage, drawable);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Only the last creator gets onDestroy; views made by earlier calls rely on their own end
        // listeners for removal.
        if (mAnimatorCreator != null) {
            mAnimatorCreator.onDestroy();
        }
        // With mContext null, later calls cannot take the seat branch.
        mContext = null;
    }

    public void setSeatPoint(SeatPoint seatPoint) {
        mSeatPoint = seatPoint;
    }
}
